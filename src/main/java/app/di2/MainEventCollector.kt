/*
 * Turns billing flow values into app effects. With kind 0 each value must be a Result: a success
 * becomes a reward action and an analytics event, and an error becomes a user alert. With any
 * other kind the value must be a ProductModel and is posted on the event channel. The kind fixed
 * at construction decides every cast, so one instance serves one flow.
 */
package app.di2

import app.adventure3.AdventureStateChecker
import alert.AlertType
import alert.StandardAlert
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.billing.AdvancedBattery
import app.billing.Coins
import app.billing.Energy
import app.billing.ImageType
import app.billing.ProductModel
import com.prinolix.ed.MainActivityViewModel
import com.prinolix.ed.R
import kotlinx.coroutines.flow.FlowCollector
import app.result.BillingRetryError
import app.result.BillingUnavailableError
import app.result.NoConnectionError
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import result.Result
import app.result.UnauthorizedHttpError
import app.result.UnknownError
import app.analytics2.ScreenViewLogger

/**
 * Kind 0 handles purchase results; any other kind forwards purchased products to the view model.
 */
class MainEventCollector(private val model: MainActivityViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> handleResult(value as Result)
            else -> model.eventChannel.post(value as ProductModel)
        }
    }

    /**
     * Only RemoteSuccessResult and RemoteErrorResult act; any other Result falls to the empty
     * branch and is ignored.
     */
    private suspend fun handleResult(result: Result) {
        when (result) {
            is RemoteSuccessResult -> {
                // At most one branch below runs, chosen by subtype; a product that is not Coins,
                // AdvancedBattery or Energy does nothing.
                val productModel = result.data as ProductModel

                if (productModel is Coins) {
                    // The when's result is assigned, so it must name every ImageType value; each
                    // pack size gets its own icon.
                    val coinIconResId = when (productModel.imageType) {
                        ImageType.Medium -> R.drawable.bbcombo
                        ImageType.Large  -> R.drawable.bbmedcoins
                        ImageType.Small  -> R.drawable.bbsmallcoins
                    }

                    // The reward is shown before the scene lookup, so it appears even when no
                    // active scene is found and the analytics event is skipped.
                    model.sendAction(coinIconResId, productModel.coins)

                    val sceneId = (model.downloadManager.secondary as AdventureStateChecker).findActiveSceneId()
                    if (sceneId != null) {
                        val coinsCount = productModel.coins
                        model.analyticsService.eventService.log(
                            AnalyticsEvent.coins_purchased,
                            AnalyticsParam.SceneId to sceneId.toString(),
                            AnalyticsParam.CoinsCount to coinsCount.toString(),
                        )
                    }
                } else if (productModel is AdvancedBattery) {
                    // For example, product id battery with a period printing as month gives
                    // battery_month.
                    val fullProductId = productModel.productData.productId + "_" + productModel.period

                    model.analyticsService.eventService.log(
                        AnalyticsEvent.subscription_activated,
                        AnalyticsParam.ProductId to fullProductId,
                    )
                } else if (productModel is Energy) {
                    model.sendAction(R.drawable.bbelectricicon, productModel.count)
                    // The kind 18 holder (logger + adventure state): logs the consumable bought in the active scene.
                    model.updateChecker.sendAnalytics()
                }
            }
            is RemoteErrorResult -> {
                // Retry, unavailable, unknown, unauthorized and any other error type all raise the
                // same dismissible alert, whose action sends event 2; only NoConnectionError gets
                // the no-internet alert, whose action sends event 0.
                when (result.error) {
                    is BillingRetryError, is BillingUnavailableError, is UnknownError, is UnauthorizedHttpError -> {
                        model.appForegroundService.alerts.tryEmit(
                            StandardAlert(AlertType.DISMISSIBLE_UNKNOWN, { MainActivityEventSender(model, 2).emitEvent() })
                        )
                    }
                    is NoConnectionError -> {
                        model.appForegroundService.alerts.tryEmit(
                            StandardAlert(AlertType.NO_INTERNET_CONNECTION, { MainActivityEventSender(model, 0).emitEvent() })
                        )
                    }
                    else -> {
                        model.appForegroundService.alerts.tryEmit(
                            StandardAlert(AlertType.DISMISSIBLE_UNKNOWN, { MainActivityEventSender(model, 2).emitEvent() })
                        )
                    }
                }
            }
            else -> {}
        }
    }
}
