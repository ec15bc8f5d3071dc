package app.premium

import app.analytics2.AccessTier
import app.plan.Plan

/**
 * The user's privilege: free, a paid subscription (PremiumStatus) or VIP.
 * The flags follow the same rules as AppUtils; PremiumStatus computes its own.
 */
sealed interface PremiumStatusSource {
    val isPremium: Boolean
        get() = false

    val isTrial: Boolean
        get() = true

    val isExpired: Boolean
        get() = this is FreePrivilegeStatus

    val isActive: Boolean
        get() = this is VipPrivilegeStatus

    val isCancelled: Boolean
        get() = this is FreePrivilegeStatus

    val plan: Plan
        get() = if (this is VipPrivilegeStatus) AccessTier.Vip else AccessTier.Free
}

/**
 * No subscription and no VIP.
 */
data object FreePrivilegeStatus : PremiumStatusSource

/**
 * VIP (BelroVio) privilege.
 */
data object VipPrivilegeStatus : PremiumStatusSource

typealias PremiumState = PremiumStatusSource
