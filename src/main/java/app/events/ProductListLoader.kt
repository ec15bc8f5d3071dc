package app.events

import app.billing.ImageType
import app.util.ComparatorFactory
import com.prinolix.ed.R
import com.prinolix.ed.shop.ShopScreenViewModel
import localization.LocalizationKey

class ProductListLoader(private val model: ShopScreenViewModel) {
    suspend operator fun invoke() {
        val coins = model.inventoryStore.billingDomainService.loadOwnedItems()
        val currentCoinsList = model.uiState.value.coinsList
        val list = coins.sortedWith(ComparatorFactory(23))
        // The models are built in a separate list so the shared state list gets a single addAll.
        val arrayList = ArrayList<CoinsModel>(list.size)
        for (coin in list) {
            val localizationService = model.localizationService
            val image = when (coin.imageType) {
                ImageType.ALPHA -> R.drawable.l3
                ImageType.BETA -> R.drawable.l4
                ImageType.GAMMA -> R.drawable.l5
            }
            val invoke = try {
                // A text key with no matching LocalizationKey makes !! throw, and the catch turns
                // any lookup failure into empty text.
                val textKey = LocalizationKey.values().find { it.entry().key == coin.textKey }!!
                localizationService.getString(textKey)
            } catch (e: Exception) {
                ""
            }
            arrayList.add(
                CoinsModel(
                    coins = coin,
                    image = image,
                    text = invoke,
                    coins2 = ("+" + coin.coins),
                    price = coin.price,
                    productId = coin.productData.getProductData(),
                    isHighValue = coin.haveHighValue,
                    showPromotion = coin.haveCrown
                )
            )
        }
        // This appends to the list held in the current state, and earlier entries stay.
        currentCoinsList.addAll(arrayList)
    }
}
