package app.util

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.joinAll

/**
 * Flow and job helpers for the collectors: the state flows pass on only changed values.
 */
object AppUtils {
    /** Emits each new value of [flow], skipping repeats of the last one. */
    @JvmStatic
    fun <T> wrapFlow(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** Emits each value of [flow] that differs from the one before. */
    @JvmStatic
    fun <T> trackChanges(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** [flow] with repeated equal values dropped. */
    @JvmStatic
    fun <T> toFlow(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** [flow] with repeated equal values dropped. */
    @JvmStatic
    fun <T> transformFlow(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** [flow] with repeated equal values dropped. */
    @JvmStatic
    fun <T> toSharedFlow(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** Suspends until [flow] emits and returns that first value. */
    @JvmStatic
    suspend fun <T> awaitValue(flow: Flow<T>): T = flow.first()

    /** Suspends until every job in [jobs] has finished. */
    @JvmStatic
    suspend fun awaitAll(jobs: Collection<Job>) = jobs.joinAll()
}
