/*
 * Loads owned items from the inventory store and turns each into a CoinsModel with a size-based
 * drawable, localized text and a "+"-prefixed coin count. The results go onto the coinsList
 * already in the current UI state. Because that list is a snapshot list, the UI sees the change
 * without a new state value.
 */
package app.events

import app.billing.ImageType
import com.prinolix.ed.R
import com.prinolix.ed.shop.ShopScreenViewModel
import localization.LocalizationKey

class ProductListLoader(private val model: ShopScreenViewModel) {
    suspend operator fun invoke() {
        val coins = model.inventoryStore.loadOwnedItems()
        val currentCoinsList = model.uiState.value.coinsList
        // The sort is stable, so items with equal order keep their loaded order.
        val list = coins.sortedWith(compareBy { it.order })
        val arrayList = ArrayList<CoinsModel>(list.size)
        for (coin in list) {
            val localizationService = model.localizationService
            val image = when (coin.imageType) {
                ImageType.Small -> R.drawable.l3
                ImageType.Medium -> R.drawable.l4
                ImageType.Large -> R.drawable.l5
            }
            // Falls back to an empty string when no LocalizationKey default matches the textKey
            // (the !! throws) or when the lookup fails.
            val invoke = try {
                val textKey = LocalizationKey.values().find { it.keyWithDefault().first == coin.textKey }!!
                localizationService.getString(textKey)
            } catch (e: Exception) {
                ""
            }
            arrayList.add(
                CoinsModel(
                    productModel = coin,
                    image = image,
                    text = invoke,
                    coins = ("+" + coin.coins),
                    price = coin.price,
                    productId = coin.productData.productId,
                    haveHighValue = coin.haveHighValue,
                    haveCrown = coin.haveCrown
                )
            )
        }
        // Appends without clearing, so each call adds the full list again.
        currentCoinsList.addAll(arrayList)
    }
}
