package app.billing3

import app.contract.InAppProductData
import app.contract.ProductIdentifier
import app.contract.SubscriptionProductData
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

internal class QueryProductDetailsCoroutine(
    private val repository: BillingController,
    private val productIds: List<ProductIdentifier>
) {
    /**
     * Builds one product entry per item, typed "inapp" or "subs" by subclass. The when has no
     * else, so ProductIdentifier must be sealed with these two subclasses.
     */
    suspend fun queryProductDetails() =
        repository.billingClient.queryProductDetails(
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    productIds.map { prod ->
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(prod.productId)
                            .setProductType(
                                when (prod) {
                                    is InAppProductData -> "inapp"
                                    is SubscriptionProductData -> "subs"
                                }
                            )
                            .build()
                    }
                )
                .build()
        )
}
