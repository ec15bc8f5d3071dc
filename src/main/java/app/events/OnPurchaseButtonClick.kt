/*
 * Immutable event value wrapping a ProductModel, typed as a SceneLoader.
 */
package app.events

import app.billing.ProductModel

data class OnPurchaseButtonClick(val productModel: ProductModel) : SceneLoader
