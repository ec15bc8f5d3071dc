/*
 * Sentence-building practice scene that turns frame data into correct answers and a shuffled pool
 * of those answers plus extra choices, then grades the filled slots. Construction starts
 * collecting answer events in scope, then builds the slot state and the sentence state.
 * createFrame compares each slot's chosen item key with the slot's own key and may mark items
 * correct or wrong. It returns GameCorrect only when every slot matches.
 */
package game.sentence

import androidx.compose.runtime.MutableState
import answers.AnswerSource
import answers.GameCorrect
import answers.GameWrong
import answers.MakeASentenceUserAnswer
import app.components.toDisplayModel
import app.ui.animation2.PressState as AnswerState
import app.visibility.PracticeSceneBase
import com.prinolix.ed.domain.model.scene.frame.MakeASentenceFrameData
import choice.ChoiceState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class MakeASentenceScene(
    val gameData: MakeASentenceFrameData,
    practiceSubject: MutableSharedFlow<Any>,
    val shouldPlayClickSound: MutableState<Boolean>,
) : PracticeSceneBase(practiceSubject) {
    /**
     * One extra buffer slot lets a single emission go through without suspending while the
     * collector is still handling the previous one.
     */
    val answerFlow = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    val choiceTexts= ArrayList<String>()

    val correctAnswers = ArrayList<String>()

    val answerSlots: ChoiceState

    val sentenceState: SentenceState

    override fun createFrame(timer: Boolean): AnswerSource {
        // Empty slots become empty strings, so the answer list keeps one entry per slot, in slot
        // order.
        val submittedAnswers = answerSlots.choiceItems.map { it.sheet.value?.key ?: "" }
        val userAnswer = MakeASentenceUserAnswer(submittedAnswers)

        // Unfilled slots count as wrong, so every slot must hold its correct choice;
        // all() on an empty list is true.
        val isCorrect = answerSlots.choiceItems.map { slot ->
            slot.sheet.value?.let { userChoice ->
                val correct = userChoice.key == slot.key
                if (correct) {
                    // Items are highlighted only when timer is true; grading runs either way.
                    if (timer) userChoice.pressedState.value = AnswerState.CORRECT
                } else {
                    if (timer) userChoice.pressedState.value = AnswerState.WRONG
                }
                correct
            } ?: false
        }.all { it }

        return if (isCorrect) {
            GameCorrect(
                gameId = gameData.id,
                userAnswer = userAnswer,
            )
        } else {
            GameWrong(
                gameId = gameData.id,
                userAnswer = userAnswer,
                mistakeAlertValue = gameData.toDisplayModel(20f),
                mistakeAlertWithHintsValue = null,

                )
        }
    }

    init {
        gameData.choices.forEach { correctAnswers.add(it.value) }

        // The pool holds every correct answer plus the additional choices, and duplicates are
        // kept.
        choiceTexts.addAll(gameData.choices.map { it.value })
        choiceTexts.addAll(gameData.additionalChoices)

        scope.launch {
            AnswerObserverCoroutine(this@MakeASentenceScene).observe()
        }

        answerSlots = ChoiceState(correctAnswers)

        sentenceState = SentenceState(
            rawChooseable = choiceTexts.shuffled(),
            answerEvents = answerFlow,
            trueToPlaySound=shouldPlayClickSound
        )
    }
}
