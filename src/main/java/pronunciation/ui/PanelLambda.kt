package pronunciation.ui

import androidx.compose.runtime.Composable

/**
 * Renders one section of the pronunciation panel, chosen by [variant].
 */
class PanelLambda(
    private val variant: Int,
    private val state: PronunciationState,
) {
    @Composable
    fun renderPanel() {
        // Variants 0 to 2 pick header, body and footer; any other value draws a divider.
        when (variant) {
            0 -> PanelHeader(state)
            1 -> PanelBody(state)
            2 -> PanelFooter(state)
            else -> PanelDivider(state)
        }
    }
}
