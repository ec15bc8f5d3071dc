/*
 * Runs a typing practice frame. Each sentence becomes a SentenceParts wired to the frame's own
 * event channel, and an EventDispatcher started in init collects that channel. createFrame reads
 * the word typed into each slot and flattens these words into the user answer. A slot counts as
 * correct when its word matches any accepted answer, with case and punctuation ignored according
 * to the frame's flags. Marking sets the phase of each typed slot, and the result is GameCorrect
 * only if every slot in every sentence is correct.
 */
package app.game.typewords

import answers.AnswerSource
import answers.GameCorrect
import answers.GameWrong
import answers.TypeWordsUserAnswer
import app.support.channels.ChannelFactory
import app.events.EventChannel
import app.components.matchesNormalized
import app.components.toDisplayModel
import app.game.insertwords.EventDispatcher
import wordhint.WordHintPhase
import app.support.interop.ComposeSupport
import app.visibility.PracticeSceneBase
import com.prinolix.ed.domain.model.scene.frame.TypeWordsFrameData
import sentence.SentenceParts

class TypeWordsFrame(
    gameData: TypeWordsFrameData,
    sceneEventChannel: EventChannel
) : PracticeSceneBase(sceneEventChannel) {

    val frameData: TypeWordsFrameData = gameData
    val eventChannel: EventChannel = ChannelFactory.createEventFlow(extraBufferCapacity = 4)

    val sentenceItems: ArrayList<SentenceParts> = gameData.sentences.map {
        SentenceParts(
            sentenceData = it,
            frameSubject = eventChannel
        )
    } as ArrayList<SentenceParts>

    init {
        ComposeSupport.startCoroutineWithContext(
            scope
        ) {
            eventChannel.collect(
                EventDispatcher(this@TypeWordsFrame, 7)
            )
        }
    }

    override fun createFrame(markResults: Boolean): AnswerSource {
        // Untyped slots become empty strings, so the answer keeps one entry per slot.
        val userAnswers = sentenceItems.map { sentence ->
            sentence.items.map { item ->
                item.selectedWord.value ?: ""
            }
        }
        val answerPayload = TypeWordsUserAnswer(userAnswers.flatten())
        // Each sentence's slots are all evaluated before all() runs, so marking also reaches slots
        // after the first wrong one.
        val result = sentenceItems.map{ item ->
            val caseInsensitive = !frameData.considerCase
            val punctuationInsensitive = !frameData.considerPunctuation
            item.items.map { it ->
                val result = it.selectedWord.value?.let { selected ->
                    val isCorrect = it.clue.expectedAnswer.any { expected ->
                        selected.matchesNormalized(expected, caseInsensitive = caseInsensitive, punctuationInsensitive = punctuationInsensitive)
                    }
                    if (markResults) {
                        it.phase.value = if (isCorrect) {
                            WordHintPhase.CORRECT
                        } else {
                            WordHintPhase.WRONG
                        }
                    }
                    isCorrect
                } ?: false
                result
            }.all{ it }
        }.all{ it }
        return if (result) {
            GameCorrect(frameData.id,  userAnswer = answerPayload)
        } else {
            GameWrong(
                gameId = frameData.id,
                userAnswer = answerPayload,
                mistakeAlertValue = frameData.toDisplayModel(20f),
                mistakeAlertWithHintsValue = null
            )
        }
    }
}
