/*
 * Animates the subject's height over 250 ms, to 56 dp when expanded and to 70 dp otherwise,
 * converting dp to pixels with the given density.
 */
package app.layout2

import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

private class AnimateSizeCoroutine(
    private val content: SubjectState,
    private val density: Density,
    private val expanded: Boolean,
) {
    suspend fun run() {
        content.height.animateTo(
            if (expanded) with(density) { 56.dp.toPx() } else with(density) { 70.dp.toPx() },
            tween(250)
        )
    }
}
