/*
 * Turns a Millionaire frame's choices into SubjectState items that share one choiceEvents flow and
 * one click-sound flag, and grades the selected choice. init builds the mission clue text, fills
 * choiceItems and then launches the event collector on the base class scope. createFrame compares
 * the selected key with correctIndex and builds a correct or wrong answer from the result.
 */
package app.millionaire

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import answers.AnswerSource
import answers.GameCorrect
import answers.GameWrong
import answers.MillionaireUserAnswer
import app.subject.ChoiceState
import app.subject.SubjectState
import app.visibility.PracticeSceneBase
import com.prinolix.ed.domain.model.scene.frame.MillionaireFrameData
import app.components.toDisplayModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class MillionaireViewModel(
    gameData: MillionaireFrameData,
    channel: MutableSharedFlow<Any>,
    shouldPlayClickSound: MutableState<Boolean>
) : PracticeSceneBase(channel) {

    val gameData = gameData
    val shouldPlayClickSound = shouldPlayClickSound
    /**
     * One extra buffer slot lets an emit go through without suspending while the collector is
     * still busy.
     */
    val choiceEvents: MutableSharedFlow<Any> = MutableSharedFlow(extraBufferCapacity = 1)

    /**
     * Holds a single null until init clears the list and fills it.
     */
    val choiceItems = arrayListOf<SubjectState?>(null)
    private val answerState = mutableStateOf(AnswerState.DEFAULT)
    val selectedChoice = mutableStateOf<SubjectState?>(null)
    val separator = mutableStateOf("_")
    val missionTextState: MutableState<String>

    init {
        // Takes the first mission entry whose clue is not null and wraps it in parentheses, so
        // clue "cat" becomes "(cat)". A null mission or one with no clue leaves the text "".
        val missionText = gameData.mission?.firstOrNull { it.clue != null }?.let { "(${it.clue})" }
        missionTextState = mutableStateOf(missionText ?: "")
        choiceItems.clear()
        choiceItems.addAll(
            gameData.choices.entries
                .map{ SubjectState (Pair(it.key, it.value), choiceEvents, shouldPlayClickSound) }
        )

        // Launched only after choiceItems is filled, so the dispatcher works on the built items.
        scope.launch { MillionaireCollectFlow(this@MillionaireViewModel)() }

    }

    override fun createFrame(checkAnswer: Boolean): AnswerSource {
        // With nothing selected the reported id falls back to 1.
        val selectedId = selectedChoice.value?.pair?.let { it.first as Int } ?: 1
        val userAnswer = MillionaireUserAnswer(selectedId)
        // Compares the raw selected key, not the fallback id from the line above.
        val isCorrect = selectedChoice.value?.pair?.first == gameData.correctIndex

        // Only a checked call writes the result into answerState and the chosen item; an unchecked
        // call builds the answer and leaves both states alone.
        if (checkAnswer) {
            answerState.value = if (isCorrect) AnswerState.CORRECT else AnswerState.WRONG
            selectedChoice.value?.state?.value = if (isCorrect) ChoiceState.CORRECT else ChoiceState.WRONG
        }

        // A wrong answer also carries a display model built with 20.0f, while a correct one holds
        // only the id and the user's answer.
        return when (isCorrect) {
            true -> GameCorrect(gameData.id, userAnswer)
            else -> GameWrong(gameData.id, userAnswer, gameData.toDisplayModel(20.0f), null)
        }
    }

}
