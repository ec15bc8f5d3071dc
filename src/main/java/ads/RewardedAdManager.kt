package ads

// Shows a rewarded ad; the shop calls showAd(true) for the energy reward.
interface RewardedAdManager : AdManager {
    fun showAd(rewarded: Boolean)
}
