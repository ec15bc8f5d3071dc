package app.config2

/**
 * The subscription offer a paywall page shows: a monthly or an annual plan, or UNKNOWN when the
 * period is not known (shown with the monthly icon).
 */
enum class PaywallOffer {
    MONTHLY,
    ANNUAL,
    UNKNOWN,
}

/** The offer as the paywall composables read it from PaywallUiState.offer. */
typealias OfferKind = PaywallOffer
