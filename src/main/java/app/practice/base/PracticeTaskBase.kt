/*
 * Renders two word-gap practice games with Jetpack Compose and gives each task a coroutine scope
 * on the main thread. PracticeTaskBase holds the task data and the scope. Each companion view
 * reads a frame's state and draws one GameFlow row per sentence. In the insert game, tapping a
 * placed word or a word-bank word sends OnRemoveWordsGameItemClick to the frame's event channel.
 * What is drawn comes from the frame's placedWords and wordBank. In the typing game each keystroke
 * goes through UiCallbackFunction, and the field shows the hint's selectedWord.
 */
package app.practice.base

import com.prinolix.ed.domain.model.scene.practice.BaseDefaultPracticeTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.game.insertwords.InsertWordsFrame
import app.game.typewords.TypeWordsFrame
import app.removewords.OnRemoveWordsGameItemClick
import app.sentence.SentenceModel
import app.ui5.UiCallbackFunction
import practiceui.GameChip
import practiceui.GameFlow

abstract class PracticeTaskBase(val taskData: BaseDefaultPracticeTask) {
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings, and
     * Main.immediate runs launched work at once when already on the main thread.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    companion object {
        /**
         * InsertWords: each sentence with its gaps, filled with the offered words tapped below; a placed
         * word goes back when tapped.
         */
        @Composable
        fun InsertWordsFrameView(frame: InsertWordsFrame) {
            frame.sentenceState.values.filterIsInstance<SentenceModel>().forEach { sentence ->
                GameFlow {
                    // Part i is drawn before gap i, so parts "I" and "home" with one gap give: I
                    // [gap] home. A part with no matching gap ends only that step.
                    sentence.parts.forEachIndexed { index, part ->
                        if (part.isNotBlank()) Text(part.trim(), Modifier.padding(horizontal = 2.dp, vertical = 10.dp))
                        val gap = sentence.items.getOrNull(index) ?: return@forEachIndexed
                        val word = frame.placedWords[gap]
                        if (word != null) GameChip(word.word) { frame.eventChannel.tryEmit(OnRemoveWordsGameItemClick(word)) }
                        else GameChip(gap.label ?: "_", false) {}
                    }
                }
            }
            GameFlow {
                frame.wordBank.items.forEach { word ->
                    GameChip(word.word, !word.isHighlighted.value) { frame.eventChannel.tryEmit(OnRemoveWordsGameItemClick(word)) }
                }
            }
        }

        /** TypeWords: each sentence with a text field a gap, its clue shown in it. */
        @Composable
        fun TypeWordsFrameView(frame: TypeWordsFrame) {
            frame.sentenceItems.forEach { sentence ->
                GameFlow {
                    sentence.sentenceParts.forEachIndexed { index, part ->
                        if (part.isNotBlank()) Text(part.trim(), Modifier.padding(horizontal = 2.dp, vertical = 16.dp))
                        val hint = sentence.items.getOrNull(index) ?: return@forEachIndexed
                        TextField(hint.selectedWord.value.orEmpty(), { UiCallbackFunction(hint, 19).onTextInput(it) }, Modifier.width(140.dp),
                            placeholder = { Text(hint.clue.clue.orEmpty()) }, singleLine = true)
                    }
                }
            }
        }
    }
}
