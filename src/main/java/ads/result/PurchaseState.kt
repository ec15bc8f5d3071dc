package ads.result

/**
 * The rewarded ad's show: [ShowSkippedResult] before a show and once its reward is handled,
 * [ShowFailedResult] while it shows (set when it starts), [ShowCompleteResult] when it has ended.
 */
interface PurchaseState
