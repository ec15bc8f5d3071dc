package ads.result

/**
 * How the last rewarded ad show ended: [ShowCompleteResult], [ShowSkippedResult] or
 * [ShowFailedResult].
 */
interface PurchaseState
