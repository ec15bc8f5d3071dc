/*
 * Composable callable that renders a sentence state either as a StatsSection or through
 * SceneRenderer; the index set at construction fixes the branch for every call.
 */
package game.sentence

import androidx.compose.runtime.Composable
import app.ui.common.StatsSection
import render.SceneRenderer

class ScreenContentLambda(
    private val statusContent: SentenceState,
    // 0 renders StatsSection, any other value SceneRenderer
    private val index: Int,
) {
    @Composable
    operator fun invoke() {
        when (index) {
            0 -> StatsSection(
                statusContent,
            )
            else -> SceneRenderer(
                statusContent,
            )
        }
    }
}
