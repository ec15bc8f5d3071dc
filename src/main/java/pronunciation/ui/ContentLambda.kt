/*
 * Renders score content in one of two layouts: variant 0 uses ContentRow and any other uses
 * ContentPanel, each given the same modifier, score, progress and label.
 */
package pronunciation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class ContentLambda(
    private val variant: Int,
    private val modifier: Modifier,
    private val state: MutableState<Float>,
    private val progress: MutableState<Float>,
    private val label: String,
) {
    @Composable
    fun renderContent() {
        when (variant) {
            0 -> ContentRow(modifier, state, progress, label)
            else -> ContentPanel(modifier, state, progress, label)
        }
    }
}
