/*
 * Pushes an alert event onto the view model's foreground service alerts, picking its type by
 * index: 1 purchase reward, 0 no internet connection, any other dismissible unknown.
 */
package app.di2

import alert.AlertType
import alert.OfferEvent
import com.prinolix.ed.MainActivityViewModel

class MainActivityEventSender(
    val model: MainActivityViewModel,
    val index: Int,
) : Function0<Any?> {
    fun emitEvent() {
        val service = model.appForegroundService
        when (index) {
            // The result of tryEmit is dropped, so emitEvent returns Unit either way.
            1 -> service.alerts.tryEmit(
                OfferEvent(
                    type = AlertType.PURCHASE_REWARD,
                ),
            )
            0 -> service.alerts.tryEmit(
                OfferEvent(
                    type = AlertType.NO_INTERNET_CONNECTION,
                ),
            )
            else -> service.alerts.tryEmit(
                OfferEvent(
                    type = AlertType.DISMISSIBLE_UNKNOWN,
                ),
            )
        }
    }

    override fun invoke() = emitEvent()
}
