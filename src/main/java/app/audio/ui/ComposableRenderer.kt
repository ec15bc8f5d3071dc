package app.audio.ui

import androidx.compose.runtime.Composable
import screens.AnimatedContentSection
import screens.ScreenContent
import screens.ValueHeader

/**
 * Renders one of the [WordState] composables.
 *
 * @property owner The [WordState] passed to the composable.
 * @property kind Selects which composable is rendered.
 */
class ComposableRenderer(
    private val owner: WordState,
    private val kind: Int
) {
    /**
     * kind is fixed at construction, so every recomposition picks the same composable.
     */
    @Composable
    fun renderContent() {
        // Any kind other than 0 or 1 falls back to ScreenContent instead of failing.
        when (kind) {
            0 -> ValueHeader(owner)
            1 -> AnimatedContentSection(owner)
            else -> ScreenContent(owner)
        }
    }
}
