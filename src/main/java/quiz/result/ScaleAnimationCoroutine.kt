/*
 * Calls ProgressIndicator with the SpeechEngine, twice the target (for example, 8f becomes 16f),
 * and a tween spec built from 600, 0 and Easings.smooth.
 */
package quiz.result

import app.ui.actions.SpeechEngine
import app.animation5.AnimationSpecs
import kotlinx.coroutines.CoroutineScope
import app.animation5.Easings

class ScaleAnimationCoroutine(
    private val scope: SpeechEngine,
    private val target: Float
) {
    suspend fun run(receiver: CoroutineScope) {
        val amount = target
        val value = amount * 2
        val easing = Easings.smooth

        ProgressIndicator(
            scope,
            value,
            AnimationSpecs.tween(600, 0, easing)
        )
    }
}
