/*
 * Watches a word's isHighlighted flag and runs a fade each time it changes, launched so that
 * collecting continues until the caller's scope is cancelled.
 */
package app.wordcard

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

object StateCollect {

    suspend fun CoroutineScope.invoke(
        state: WordState,
        animatable: Animatable<Float, AnimationVector1D>,
    ) {
        // The value named isDeleted is isHighlighted, so a highlighted word fades to 0 after a 200
        // ms delay and an unhighlighted one fades back to 1 at once.
        snapshotFlow { state.isHighlighted.value }
            .distinctUntilChanged()
            .collect { isDeleted ->
                launch {
                    FadeAnimation(
                        animatable = animatable,
                        visible = isDeleted,
                    )
                }
            }
    }
}
