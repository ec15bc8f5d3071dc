/*
 * Suspends while collecting the session store's coins flow, passing each value to a
 * ShopStateCollector built for this model.
 */
package app.events

import com.prinolix.ed.shop.ShopScreenViewModel

class ProductFlowCollector(private val model: ShopScreenViewModel) {
    suspend operator fun invoke() {
        model.sessionStore.coinsFlow().collect(ShopStateCollector(model, 7))
    }
}
