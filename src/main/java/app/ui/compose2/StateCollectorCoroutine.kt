/*
 * Suspending body that builds a source from o_2.I over a DispatchLambda bound to host. It passes
 * that source through AppUtils.distinctFlow, then collects the result with a j3_2 built on the
 * same host.
 */
package app.ui.compose2

import androidx.compose.ui.platform.j3_2
import coroutines.CoroutineScope
import kotlin.jvm.internal.o_2
import app.lambda.DispatchLambda
import utils.AppUtils

class StateCollectorCoroutine(
    val host: CheckpointList
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val source = o_2.I(DispatchLambda(host, 22))
        val flow = AppUtils.distinctFlow(source)
        val collector = j3_2(host, 7)
        flow.collect(collector)
    }
}
