/*
 * Holds the state of an insert-numbers practice frame: construction starts collecting its own
 * events flow in the base scope, fills uiState from the frame's game data and builds the picker
 * over that data's keys, wired to the same events flow. createFrame later grades the current
 * choices and returns a correct or wrong answer source that carries the keys as text.
 */
package scene.insertnumbers

import com.prinolix.ed.domain.model.scene.frame.InsertNumbersFrameData
import app.visibility.PracticeSceneBase
import app.quiz.data.GameDataSummary
import app.subjects.OptionItemList
import app.components.toDisplayModel
import answers.AnswerSource
import answers.GameCorrect
import answers.GameWrong
import answers.InsertNumbersUserAnswer
import app.ui.animation2.PressState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class InsertNumbersViewModel(
    val frameData: InsertNumbersFrameData,
    channel: MutableSharedFlow<Any>,
    shouldPlayClickSound: MutableState<Boolean>
): PracticeSceneBase(channel){

    val events = MutableSharedFlow<Any>(extraBufferCapacity = 4)
    val uiState: MutableState<GameDataSummary?> = mutableStateOf(null)
    val pickerState: MutableState<OptionItemList?> = mutableStateOf(null)

    init {
        scope.launch {
            CollectEventsJob(this@InsertNumbersViewModel).run()
        }
        uiState.value = GameDataSummary(frameData.gameData)
        pickerState.value = OptionItemList(ArrayList(frameData.gameData.keys), events, shouldPlayClickSound)
    }

    override fun createFrame(markAnswers: Boolean): AnswerSource {
        val userAnswer = uiState.value?.gameData?.keys?.map { it.toString() }?:emptyList()
        var isCorrect = false
        uiState.value?.apply {
            // mapNotNull walks every choice before all runs, so with markAnswers each clickable
            // choice gets its CORRECT or WRONG press state even after a wrong one is found;
            // choices without a clickable state are skipped.
            isCorrect = choices.mapNotNull {
                if (it.clickableState != null) {
                    val pressStateHolder = it.clickableState!!.run {
                        if (index == it.id) {
                            if (markAnswers) pressState.value = PressState.CORRECT
                            true
                        } else {
                            if (markAnswers) pressState.value = PressState.WRONG
                            false
                        }
                    }
                    pressStateHolder
                } else {
                    null
                }
            }.all { it }
// all on an empty list is true, so a summary with no clickable choices is graded correct.
if(isCorrect) return GameCorrect(frameData.id, InsertNumbersUserAnswer(userAnswer))
else return GameWrong(frameData.id, InsertNumbersUserAnswer(userAnswer), frameData.toDisplayModel(20f), null)
        }
// Reached only when uiState is null, giving a correct result with an empty answer list.
return GameCorrect(frameData.id, InsertNumbersUserAnswer(userAnswer))
    }

}
