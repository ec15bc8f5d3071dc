package app.uikit

import kotlinx.coroutines.flow.Flow

/** Flow helpers for the scene collectors. */
object FlowOps {
    /** [flow] with repeated equal values dropped; it stands once, in [app.util.AppUtils.transformFlow]. */
    fun <T> distinct(flow: Flow<T>): Flow<T> = app.util.AppUtils.transformFlow(flow)
}
