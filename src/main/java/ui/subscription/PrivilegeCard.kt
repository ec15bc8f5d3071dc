/*
 * Turns a PremiumStatusSource into what a subscription card shows: a tier name, a localized status
 * label, a subtitle carrying a date, and a drawable id. All four are computed once in the property
 * initializers, so a card keeps the status it was built with, and a new status needs a new
 * PrivilegeCard. onClick is only stored here and is run through ClickHandler.
 */
package ui.subscription

import app.billing.Active
import app.billing.Canceled
import app.billing.GracePeriod
import app.billing.MonthSubscription
import app.billing.OnHold
import app.billing.Paused
import app.billing.UnknownSubscription
import app.billing.YearSubscription
import app.premium.FreePrivilegeStatus
import app.premium.PremiumStatus
import app.premium.PremiumStatusSource
import app.premium.VipPrivilegeStatus
import app.ui.util.formatDate
import com.prinolix.ed.R
import localization.LocalizationKey
import localization.StringTable

class PrivilegeCard(
    val localizationService: StringTable,
    val onClick: () -> Unit,
    val privilegeStatus: PremiumStatusSource,
) {
    /**
     * The when has no else branch, so it must cover every status type; monthly and unknown plans
     * share the GENTLEMEN name.
     */
    val tierName: String = when (privilegeStatus) {
        FreePrivilegeStatus -> "FREE"
        is PremiumStatus -> when (privilegeStatus.subscriptionStatus) {
            is MonthSubscription, is UnknownSubscription -> "GENTLEMEN"
            is YearSubscription -> "SHERIF"
        }
        is VipPrivilegeStatus -> "VIP"
    }

    /**
     * Paused is tested before the plan type, so a paused yearly plan shows the paused text rather
     * than premium_user; VIP always shows vip_will_expire.
     */
    val statusLabel: String = when (privilegeStatus) {
        FreePrivilegeStatus -> localizationService.getString(LocalizationKey.get_premium)
        is PremiumStatus -> if (privilegeStatus.subscriptionStatus.subscriptionStatus is Paused) {
            localizationService.getString(LocalizationKey.paused)
        } else when (privilegeStatus.subscriptionStatus) {
            is MonthSubscription -> localizationService.getString(LocalizationKey.advanced_user)
            is UnknownSubscription -> localizationService.getString(LocalizationKey.advanced_user)
            is YearSubscription -> localizationService.getString(LocalizationKey.premium_user)
        }
        is VipPrivilegeStatus -> localizationService.getString(LocalizationKey.vip_will_expire)
    }

    /**
     * Replaces every "@" in the localized template with a formatted date chosen by state:
     * pausedDate for Paused, expireDate for Canceled, cancelDate for GracePeriod and OnHold,
     * renewDate for Active. A null date becomes an empty string, and any other state, free or VIP,
     * falls back to chose_your_plan.
     */
    val subtitle: String = when (privilegeStatus) {
        is PremiumStatus -> when (val subscriptionStatus =
            (privilegeStatus.subscriptionStatus.subscriptionStatus)) {
            is Paused ->
                localizationService.getString(LocalizationKey.subscription_will_be_paused)
                    .replace("@", subscriptionStatus.pausedDate?.formatDate() ?: "")
            is Canceled ->
                localizationService.getString(LocalizationKey.subscription_renew)
                    .replace("@", subscriptionStatus.expireDate?.formatDate() ?: "")

            is GracePeriod ->
                localizationService.getString(LocalizationKey.subscription_renew)
                    .replace("@", subscriptionStatus.cancelDate?.formatDate() ?: "")

            is OnHold ->
                localizationService.getString(LocalizationKey.subscription_renew)
                    .replace("@", subscriptionStatus.cancelDate?.formatDate() ?: "")

            is Active ->
                localizationService.getString(LocalizationKey.subscription_renew)
                    .replace("@", subscriptionStatus.renewDate?.formatDate() ?: "")

            else -> localizationService.getString(LocalizationKey.chose_your_plan)
        }
        else -> localizationService.getString(LocalizationKey.chose_your_plan)
    }

    /**
     * Only yearly plans get the kings wallet; every other premium plan, monthly or unknown, gets
     * the gentlemen icon.
     */
    val iconResId: Int = when (privilegeStatus) {
        FreePrivilegeStatus -> R.drawable.ic_check_circle_broken
        is PremiumStatus -> when (privilegeStatus.subscriptionStatus) {
            is YearSubscription -> R.drawable.ic_wallet_kings
            else -> R.drawable.ic_wallet_gentlemen
        }
        is VipPrivilegeStatus -> R.drawable.ic_gem
    }
}
