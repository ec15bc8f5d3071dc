/*
 * Fetches the subscription status from the server and, while the session is already premium,
 * replaces its subscription details. Status codes and period types map to billing types, and the
 * state is swapped in a compare-and-set loop.
 */
package app.session

import app.billing.Active
import app.billing.Canceled
import app.billing.GracePeriod
import app.billing.MonthSubscription
import app.billing.OnHold
import app.billing.Paused
import app.billing.YearSubscription
import app.premium.PremiumState
import app.premium.PremiumStatus
import app.result.RemoteSuccessResult
import app.subscription2.SubscriptionStatusResponseBody

class ApiResultApplier(
    private val host: SessionManager,
) {
    suspend fun run() {
        val response = host.tracker.config.fetchSubscriptionStatus()
        // Only a success while the state is already PremiumStatus is applied; a failure or any
        // other state leaves it unchanged.
        if (response is RemoteSuccessResult && host.state.value is PremiumStatus) {
            val subscriptionStatus = (response.data as SubscriptionStatusResponseBody).advancedBattery
            val subscription = subscriptionStatus?.let { details ->
                val expirationTime = details.expireTime
                // Codes 1 to 5 map to a status that carries the expiry time; any other code, or a
                // null advancedBattery, yields no subscription.
                val status = when (details.subscriptionStatus) {
                    1 -> Active(expirationTime)
                    2 -> Canceled(expirationTime)
                    3 -> GracePeriod(expirationTime)
                    4 -> Paused(expirationTime)
                    5 -> OnHold(expirationTime)
                    else -> null
                }
                status?.let {
                    // Example: status 2 with period 1 gives
                    // MonthSubscription(Canceled(expireTime)); any period type other than 0 or 1
                    // drops the update.
                    when (details.periodType) {
                        0 -> YearSubscription(it)
                        1 -> MonthSubscription(it)
                        else -> null
                    }
                }
            }

            if (subscription != null) {
                var currentValue: PremiumState
                // The loop retries until no concurrent writer changed the state between the read
                // and the write.
                do {
                    currentValue = host.state.value as PremiumState
                } while (
                    !host.state.compareAndSet(
                        currentValue,
                        PremiumStatus(
                            subscription
                        )
                    )
                )
            }
        }
    }
}
