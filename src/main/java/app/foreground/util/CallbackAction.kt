/*
 * Runs the banner's purchase callback when invoked, does nothing when that callback is null, and
 * never reads kind.
 */
package app.foreground.util

import alert.SubscriptionBannerType

class CallbackAction(
    val state: SubscriptionBannerType,
    val kind: Int,
) : Function0<Unit> {
    fun execute() {
        state.onPurchaseButtonClick?.invoke()
    }

    override fun invoke() = execute()
}
