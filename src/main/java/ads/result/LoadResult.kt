package ads.result

/**
 * Where loading the rewarded ad stands: [LoadingState], [ReadyState], [LoadedState] or a
 * [LoadErrorResult].
 */
interface LoadResult
