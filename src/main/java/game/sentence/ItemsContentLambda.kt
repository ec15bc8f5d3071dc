/*
 * Composable callable that renders one choice state either as OptionalContent or as a ChoiceList;
 * the index fixed at construction picks the same branch on every call.
 */
package game.sentence

import androidx.compose.runtime.Composable
import app.ui.common.OptionalContent
import choice.ChoiceList
import choice.ChoiceState

class ItemsContentLambda(
    private val sentenceState: ChoiceState,
    // 0 renders OptionalContent, any other value ChoiceList
    private val index: Int,
) {
    @Composable
    operator fun invoke() {
        when (index) {
            0 -> OptionalContent(
                sentenceState,
            )
            else -> ChoiceList(
                sentenceState,
            )
        }
    }
}
