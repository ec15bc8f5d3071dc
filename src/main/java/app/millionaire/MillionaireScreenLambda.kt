/*
 * Picks one composable for the Millionaire view model from a fixed screenId. Ids 0 to 4 each
 * select a panel, and any other value, including a negative one, renders MillionaireFooter.
 */
package app.millionaire

import androidx.compose.runtime.Composable
import animation.AnimatedAnswerPanel
import animation.AnimatedQuestionPanel
import chips.ChipList
import quiz.MillionaireChoices
import quiz.MillionaireFooter
import quiz.MillionaireQuestion

class MillionaireScreenLambda(
    private val screenId: Int,
    private val viewModel: MillionaireViewModel
) {
    /**
     * screenId never changes, so an instance renders the same branch on every recomposition.
     */
    @Composable
    fun renderContent() {
        when (screenId) {
            0 -> AnimatedQuestionPanel(viewModel)
            1 -> AnimatedAnswerPanel(viewModel)
            2 -> ChipList(viewModel)
            3 -> MillionaireQuestion(viewModel)
            4 -> MillionaireChoices(viewModel)
            else -> MillionaireFooter(viewModel)
        }
    }
}
