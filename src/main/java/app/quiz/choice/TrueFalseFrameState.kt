/*
 * Holds a true/false question's choice items and grades the one the user clicked. Every item is
 * built over one shared choice event flow. A coroutine launched at construction collects that
 * flow. createFrame then finds the item whose state is CLICKED and returns a correct or a wrong
 * answer for the frame, and it can also mark that item.
 */
package app.quiz.choice

import androidx.compose.runtime.MutableState
import answers.AnswerSource
import answers.GameCorrect
import answers.GameWrong
import answers.TrueFalseUserAnswer
import app.enummap.ChoiceItem
import app.enummap.ChoiceItemState.CLICKED
import app.enummap.ChoiceItemState.CORRECT
import app.enummap.ChoiceItemState.WRONG
import com.prinolix.ed.domain.model.scene.frame.TrueFalseFrameData
import app.components.toDisplayModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.visibility.PracticeSceneBase

class TrueFalseFrameState(
    val gameData: TrueFalseFrameData,
    eventChannel: MutableSharedFlow<Any>,
    shouldPlayClickSound: MutableState<Boolean>
) : PracticeSceneBase(eventChannel) {
    /**
     * An extraBufferCapacity of 4 lets emitters buffer events while the collector is busy.
     */
    val choiceState: MutableSharedFlow<ChoiceEvent> = MutableSharedFlow(extraBufferCapacity = 4)


    val choiceItems: List<ChoiceItem> = gameData.choices.map {

        ChoiceItem(choiceState, it.key, it.value, shouldPlayClickSound)
    }


    init {
        scope.launch { ChoiceCollectorCoroutine(this@TrueFalseFrameState)() }

    }


    override fun createFrame(shouldSetState: Boolean): AnswerSource {
        val selectedChoice = choiceItems.firstOrNull { it.hovered.value == CLICKED }
        // When no item was clicked, the answer records index 0.
        val userAnswer = TrueFalseUserAnswer(selectedChoice?.index ?: 0)
        return if (selectedChoice != null && selectedChoice.index == gameData.correctIndex) {
            if (shouldSetState) selectedChoice.hovered.value = CORRECT

            GameCorrect(gameData.id, userAnswer)
        } else {
            // No item is marked when none was clicked, but that case still grades as wrong.
            if (shouldSetState) selectedChoice?.hovered?.value = WRONG
            GameWrong(gameData.id, userAnswer, gameData.toDisplayModel(20f), null)
        }
    }
}
