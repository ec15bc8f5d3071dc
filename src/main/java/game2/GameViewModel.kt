/*
 * Runs a letter-filling game frame. Init builds a LetterBoard from the frame's expected answer and
 * mission, and an OptionListModel of two seven-item choice rows that is handed the private event
 * flow. A coroutine on the inherited scope collects that flow and forwards position updates and
 * letter clicks to the board. createFrame reads the board back, joins each cell's letter into the
 * user's answer, optionally marks each cell correct or wrong, and returns GameCorrect only when
 * every cell matches.
 */
package game2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import answers.AnswerSource
import answers.EruditeUserAnswer
import answers.GameCorrect
import answers.GameWrong
import app.components.toDisplayModel
import app.letter.AnimationState as LetterAnimationState
import app.options.OptionListModel
import app.textinput.DisplayMode
import app.visibility.PracticeSceneBase
import app.selbefen.LetterBoard
import com.prinolix.ed.domain.model.scene.frame.EruditeFrameData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Game frame where the answer rows are filled from two rows of letter choices.
 */
class GameViewModel(
    private val gameData: EruditeFrameData,
    eventChannel: MutableSharedFlow<Any>,
    shouldPlayClickSound: MutableState<Boolean>
) : PracticeSceneBase(eventChannel) {

    /**
     * The one-slot buffer lets a non-suspending emit succeed while the collector is still handling
     * the previous event.
     */
    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    /**
     * Null until init assigns it; event handling then skips, and createFrame returns GameCorrect.
     */
    val answerState = mutableStateOf<LetterBoard?>(null)

    val choicesState = mutableStateOf<OptionListModel?>(null)

    init {
        // The collector is launched before the states are assigned below, so any event handled
        // before then finds null and is dropped.
        scope.launch {
            events.collect { event ->
                when (event) {
                    is OnPositionInWindowUpdated -> {
                        val buffer = answerState.value
                        if (buffer == null) {
                            return@collect
                        }
                        buffer.onPositionInWindowUpdated(event.widget, event.value)
                    }
                    is OnOptionItemClick -> {
                        val buffer = answerState.value
                        // A click is ignored until both the board and the choices exist.
                        if (buffer == null || choicesState.value == null) {
                            return@collect
                        }
                        // Items without a letter are not forwarded, so clicking an empty choice
                        // changes nothing.
                        if (event.item.letter != null) {
                            buffer.onOptionItemClick(event.item)
                        }
                    }
                }
            }
        }
        // A null mission starts the board from an empty default.
        answerState.value = LetterBoard(
            expectedResult = gameData.correctAnswer,
            defaultValue = gameData.mission ?: emptyList()
        )
        // choicesList must hold at least 14 items or subList throws; items past index 13 are not
        // shown.
        choicesState.value = OptionListModel(
            optionsList = listOf(
                gameData.choicesList.subList(0, 7),
                gameData.choicesList.subList(7, 14)
            ),
            subject = events,
            shouldPlayClickSound = shouldPlayClickSound
        )

    }


    /**
     * With updateState false the answer is only evaluated; with true each cell also shows the
     * outcome.
     */
    override fun createFrame(updateState: Boolean): AnswerSource {
        // A cell's gesture takes precedence over its letterState, and a cell with neither adds an
        // empty string, so rows [a, empty] and [c] give "ac".
        val expectedText = answerState.value?.letters?.map { row ->
            row.joinToString("") { (it.gesture ?: it.letterState)?.letter ?: "" }
        }?.joinToString("")
        val correctAnswerEnhanced = EruditeUserAnswer(
            userAnswer = expectedText.orEmpty()
        )
        // If the board is null, the elvis branch returns GameCorrect with an empty answer.
        val evaluatedList = answerState.value?.letters?.flatten()?.map {
            // A cell with neither gesture nor letterState compares null, so it matches only when
            // expectedText is null too.
            val isAnswerEqual = (it.gesture ?: it.letterState)?.letter == it.expectedText
            if (updateState) {
                // Only cells holding a gesture get an animation, while the display mode is set on
                // every cell.
                it.gesture?.animationState?.value = if (isAnswerEqual) {
                    LetterAnimationState.CORRECT
                } else {
                    LetterAnimationState.WRONG
                }
                it.displayMode.value = if (isAnswerEqual) {
                    DisplayMode.CORRECT
                } else {
                    DisplayMode.WRONG
                }
            }
            return@map isAnswerEqual
        } ?: return GameCorrect(
            gameId = gameData.id,
            userAnswer = correctAnswerEnhanced,
        )
        // all is true for an empty list, so a board with no cells counts as correct.
        val isAllOrNothingCorrect = evaluatedList.all { it }
        return if (isAllOrNothingCorrect) {
            GameCorrect(
                gameId = gameData.id,
                userAnswer = correctAnswerEnhanced,
            )
        } else {
            GameWrong(
                gameId = gameData.id,
                userAnswer = correctAnswerEnhanced,
                mistakeAlertValue = gameData.toDisplayModel(20f),
                mistakeAlertWithHintsValue = null
            )
        }
    }

}
