package support

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Flow helpers for the dialogue collectors. */
object AppUtils {
    /** Emits each new value of [flow], skipping repeats of the last one. */
    @JvmStatic
    fun <T> wrapFlow(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
