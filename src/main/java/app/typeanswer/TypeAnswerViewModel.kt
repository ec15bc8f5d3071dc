/*
 * Holds the typed answers for one type-answer frame and grades them into a GameCorrect or
 * GameWrong result. Construction builds an AnswerItemList that publishes to this class's own event
 * flow. It also launches a collector that hands each event to an EventDispatcher aimed back at
 * this view model. createFrame compares each item's typed text with its accepted answers, using
 * the case and punctuation rules from gameData, and marks each item's status when asked to.
 */
package app.typeanswer

import com.prinolix.ed.domain.model.scene.frame.TypeAnswerFrameData
import app.answers.AnswerItemList
import app.visibility.PracticeSceneBase
import app.game.insertwords.EventDispatcher
import app.components.matchesNormalized
import app.components.toDisplayModel
import app.ui8.AnswerStatus
import answers.GameCorrect
import answers.GameWrong
import answers.TypeAnswerUserAnswer
import answers.AnswerSource
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import androidx.compose.runtime.mutableStateOf
import localization.StringTable

class TypeAnswerViewModel(
    val gameData: TypeAnswerFrameData,
    events: MutableSharedFlow<Any>,
    localizationService: StringTable
) : PracticeSceneBase(events) {
    val answersState = mutableStateOf<AnswerItemList?>(null)

    /**
     * This property shadows the constructor's events, which goes only to PracticeSceneBase;
     * because overflow drops the newest value, emit never suspends, and extra events are lost once
     * four are waiting.
     */
    val events = MutableSharedFlow<Any>(
        extraBufferCapacity = 4,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    init {
        answersState.value = AnswerItemList(
            localizationService,
            gameData.answers,
            subject = this.events
        )

        // The collection runs in the base class's scope until that scope is cancelled.
        scope.launch {
            this@TypeAnswerViewModel.events.collect(EventDispatcher(target = this@TypeAnswerViewModel))
        }
    }

    override fun createFrame(checkAnswers: Boolean): AnswerSource {
        val userAnswer =
            TypeAnswerUserAnswer(
                answersState.value?.items?.map { it.answerText.value } ?: emptyList()
            )
        // If no answer list exists, the frame counts as correct with an empty user answer.
        return answersState.value?.let { answersState ->
            val ignoreCase = !gameData.considerCase
            val ignorePunctuation = !gameData.considerPunctuation

            // True only when no two items hold the same typed text, so ["cat", "cat"] gives 1
            // distinct value against 2 items and grades as wrong even if both match.
            val isSoftCorrect = answersState
                .items
                .map { item ->
                    item.answerText.value
                }.distinct().size == answersState.items.size

            val correctTest =
                answersState
                    .items.map { item ->
                        val typedAnswer = item.answerText.value

                        // An item is correct if its typed text matches any of its accepted
                        // answers.
                        val correctAnswer = item.answers.value.any { correctAnswer ->
                            typedAnswer.matchesNormalized(correctAnswer, ignoreCase, ignorePunctuation)
                        }

                        // map runs over every item before all() is checked, so with checkAnswers
                        // every item gets a status, not just the items up to the first wrong one.
                        if (checkAnswers) {
                            item.status.value = if (correctAnswer) AnswerStatus.CORRECT else AnswerStatus.WRONG
                        }

                        correctAnswer
                    }
                    .all { it }
            if (correctTest && isSoftCorrect) {
                GameCorrect(
                    gameData.id,
                    userAnswer
                )
            } else {
                GameWrong(
                    gameData.id,
                    userAnswer,
                    gameData.toDisplayModel(20f),
                    null,
                )
            }
        } ?: GameCorrect(
            gameData.id,
            userAnswer
        )
    }
}
