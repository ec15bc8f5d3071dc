package flowutils

import kotlinx.coroutines.flow.Flow

/** [flow] with repeated equal values dropped; it stands once, in [app.util.AppUtils.transformFlow]. */
fun <T> transformFlow(flow: Flow<T>): Flow<T> = app.util.AppUtils.transformFlow(flow)
