/*
 * Creates a subscription screen state holder that only starts background work and does not compute
 * anything itself. At construction it launches three jobs in `viewModelScope`: a plan-loading
 * coroutine, a collector of the toolbar flow, and one more collecting job, so all three end when
 * the ViewModel is cleared.
 */
package com.prinolix.ed.shop.subscribe

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.purchase.BillingPurchaseSource
import app.purchase.PurchaseQueryHandler
import localization.StringTable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.help.HelpTarget
import app.help.SupportAction
import app.navigation2.NavEventChannel
import rx.LoadPlansCoroutine
import rx.SubscriptionCollectJob
import rx.SubscriptionToolbarHandler
import alert.AppForegroundService
import app.styles.FlowHolder

class SubscriptionScreenViewModel(
    toolbarOrchestrator: FlowHolder,
    val homeNavigationManager: NavEventChannel,
    val localizationService: StringTable,
    val purchaseHandler: PurchaseQueryHandler,
    val secondaryPurchaseHandler: PurchaseQueryHandler,
    val purchasePlansUseCase: PurchaseQueryHandler,
    val billingSource: BillingPurchaseSource,
    val helpTarget: HelpTarget,
    val supportAction: SupportAction,
    val pendingQuery: PurchaseQueryHandler,
    val appForegroundService: AppForegroundService
) : ViewModel() {

    /**
     * An untyped, mutable list that is empty at construction; this class itself never fills or
     * reads it.
     */
    val items = arrayListOf<Any>()


    init {
        viewModelScope.launch(block = LoadPlansCoroutine(this))
        toolbarOrchestrator.toFlow().onEach(SubscriptionToolbarHandler(this)).launchIn(viewModelScope)
        // Each job receives this ViewModel, so the three jobs reach its public dependencies and
        // `items` through it.
        viewModelScope.launch(
            block = SubscriptionCollectJob(this)
        )
    }

}
