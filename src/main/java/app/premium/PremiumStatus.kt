/*
 * Exposes a subscription's status flags and plan by passing the whole object to AppUtils helpers.
 * Each value is a getter with no stored state, so it is worked out again on every read.
 */
package app.premium

import app.billing.SubscriptionModel
import app.plan.Plan
import app.quiz.ui.AppUtils

data class PremiumStatus(
    val subscriptionStatus: SubscriptionModel
) : PremiumStatusSource {
    override val isPremium: Boolean
        get() = AppUtils.isPremiumOnly(this)

    override val isTrial: Boolean
        get() = AppUtils.isNotPremium(this)

    override val isExpired: Boolean
        get() = AppUtils.isFree(this)

    override val isActive: Boolean
        get() = AppUtils.isPaid(this)

    override val isCancelled: Boolean
        get() = AppUtils.isFreeUser(this)

    override val plan: Plan
        get() = AppUtils.toTier(this)

    /**
     * Replaces the data-class default and prints only the wrapped subscription status.
     */
    override fun toString(): String = "Premium(subscriptionStatus=$subscriptionStatus)"
}
