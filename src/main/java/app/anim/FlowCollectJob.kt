package app.anim

import app.animation.Animatable
import app.collector.ScreenCollector
import app.lambda.DispatchLambda
import app.util.AppUtils
import kotlin.jvm.internal.StateFunctions

/**
 * Turns the visibility state into a flow and collects it
 * with a [ScreenCollector] bound to [animatable].
 */
class FlowCollectJob(
    private val state: VisibilityHolder,
    private val animatable: Animatable
) {
    /**
     * Collection runs inside this coroutine, so cancelling the caller stops further updates to
     * animatable.
     */
    suspend fun run() {
        val flow = AppUtils.transformFlow(
            StateFunctions.toFlow(DispatchLambda(state, 23))
        )
        flow.collect(ScreenCollector(animatable, 6))
    }
}
