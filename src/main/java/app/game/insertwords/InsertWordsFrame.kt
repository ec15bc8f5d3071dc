/*
 * Runs a fill-in-the-blank practice frame. The word bank holds the expected answers of every clue
 * in every sentence plus the extra choices, in shuffled order. Option events go into the frame's
 * own event channel, and an EventDispatcher started in init collects them. placedWords records
 * which bank word sits in each slot. createFrame reads it to build the flattened user answer and
 * compare each slot with its expected result. It can also mark each placed word, and it returns
 * GameCorrect only when every slot matches.
 */
package app.game.insertwords

import answers.AnswerSource
import answers.GameCorrect
import answers.GameWrong
import answers.InsertWordsUserAnswer
import androidx.compose.runtime.mutableStateMapOf
import app.animation.FeedbackAnimationState
import app.events.EventChannel
import app.sentence.SentenceModel
import app.support.channels.ChannelFactory
import app.wordcard.WordState
import app.wordcard.WordStatus
import app.components.toDisplayModel
import androidx.compose.runtime.MutableState
import app.support.interop.ComposeSupport
import app.visibility.PracticeSceneBase
import com.prinolix.ed.domain.model.scene.frame.InsertWordsFrameData
import headers.HeadersBuilder
import options2.OptionList

class InsertWordsFrame(
    gameData: InsertWordsFrameData,
    sceneEventChannel: EventChannel,
    shouldPlayClickSound: MutableState<Boolean>
) : PracticeSceneBase(sceneEventChannel) {

    val frameData: InsertWordsFrameData = gameData
    val eventChannel: EventChannel = ChannelFactory.createEventFlow(extraBufferCapacity = 1)

    val sentenceState = HeadersBuilder(gameData.sentences)
    val wordBank: OptionList

    /** The bank word the player put into each slot; a slot missing here is empty. */
    val placedWords = mutableStateMapOf<FeedbackAnimationState, WordState>()

    init {
        val nonClueChoices = gameData.additionalChoices
        val allAnswers = gameData.sentences.map { sentence ->
            sentence.clues.map { it.expectedAnswer }
        }.flatten()
        // Duplicates are kept, so a word that answers two clues appears twice in the bank; answers
        // [a, b] plus extra [c] give a three-option bank.
        val baitList = allAnswers + nonClueChoices
        val uniqueShuffledOptions = baitList.shuffled() // Randomize order
        wordBank = OptionList(
            list = uniqueShuffledOptions,
            subject = eventChannel,
            shouldPlayClickSound = shouldPlayClickSound
        )
        // The bank is built first because its options emit into eventChannel, which this collector
        // forwards to EventDispatcher for this frame.
        ComposeSupport.startCoroutineWithContext(
            scope = scope,
            block = { eventChannel.collect(EventDispatcher(this@InsertWordsFrame, 1)) }
        )
    }

    override fun createFrame(markResults: Boolean): AnswerSource {
        // Empty slots become empty strings, so the answer keeps one entry per slot; sentences with
        // 2 and 3 slots give a 5-entry list.
        val userAnswers = sentenceState.values.filterIsInstance<SentenceModel>().map { word ->
            word.items.map { item ->
                placedWords[item]?.word ?: ""
            }
        }
        val answerPayload = InsertWordsUserAnswer(userAnswers.flatten())
        // Each inner map finishes before all() is applied, so every slot is checked and marked
        // even after an earlier mismatch.
        val result = sentenceState.values.filterIsInstance<SentenceModel>().map {
            it.items.map { item ->
                val s = placedWords[item]?.word
                val result = s == item.expectedResult
                if (markResults) {
                    // Only slots holding a placed word get a status; empty slots stay unmarked.
                    placedWords[item]?.let { word ->
                        if (result) {
                            word.mode.value = WordStatus.CORRECT
                        } else {
                            word.mode.value = WordStatus.WRONG
                        }
                    }
                }
                result
            }.all { it }
        }.all { it }
        return if (result) {
            GameCorrect(frameData.id, userAnswer = answerPayload)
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
