/*
 * Wraps a reader of the controller's animation state into a flow and suspends until it has been
 * collected, with onComplete handed to the collector that consumes each emission.
 */
package app.foreground.ui

import androidx.compose.ui.platform.j3_2
import app.animation.AnimatedValue
import app.animation.state.AnimationStateReader
import app.util.AppUtils
import kotlin.jvm.internal.o_2

class CollectFlowCoroutine(
    val controller: AnimatedValue,
    val onComplete: () -> Unit,
) {
    suspend fun run() {
        AppUtils.toFlow(o_2.I(AnimationStateReader(controller, 4))).collect(j3_2(onComplete, 12))
    }
}
