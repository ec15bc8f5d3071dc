/*
 * Replaces the VIP package list in place with freshly loaded packages, then updates the scroll
 * bounds and reloads shop items, in that order.
 */
package app.events

import com.prinolix.ed.shop.ShopScreenViewModel

class VipPackageListLoader(private val model: ShopScreenViewModel) {
    suspend operator fun invoke() {
        val invoke = model.scheduleRepository.loadVipPackages()
        model.uiState.value.vipPackageList.clear()
        model.uiState.value.vipPackageList.addAll(invoke.map { it })
        model.updateScrollBounds()
        model.reloadShopItems()
    }
}
