package utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Flow helpers for the state collectors. */
object AppUtils {
    /** [flow] with repeated equal values dropped. */
    @JvmStatic
    fun <T> distinctFlow(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** [flow] with repeated equal values dropped. */
    @JvmStatic
    fun <T> toFlow(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** Emits each new value of [flow], skipping repeats of the last one. */
    @JvmStatic
    fun <T> observe(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
