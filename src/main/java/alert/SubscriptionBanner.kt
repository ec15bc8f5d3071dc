/*
 * Banner item that wraps a list of SubscriptionBannerType values.
 */
package alert

data class SubscriptionBanner(val bannersList: List<SubscriptionBannerType>) : BannerItem
