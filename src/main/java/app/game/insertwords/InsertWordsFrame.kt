package app.game.insertwords

import answers.AnswerSource
import answers.GameCorrect
import answers.GameWrong
import answers.InsertWordsUserAnswer
import app.audio.ui.WordResult
import app.channel.ChannelFactory
import app.channel.EventChannel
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
    val eventChannel: EventChannel = ChannelFactory.create(capacity = 1)

    /**
     * One slot group per sentence; createFrame reads the player's answers back from here in
     * sentence order.
     */
    val sentenceState = HeadersBuilder(gameData.sentences)
    val wordBank: OptionList

    init {
        val nonClueChoices = gameData.additionalChoices
        val allAnswers = gameData.sentences.map { sentence ->
            sentence.clues.map { it.expectedAnswer }
        }.flatten()
        // Each clue's expected answer and each extra choice becomes its own option, so a word used
        // by two clues appears twice in the bank.
        val baitList = allAnswers + nonClueChoices
        val uniqueShuffledOptions = baitList.shuffled() // Randomize order
        wordBank = OptionList(
            availableOptions = uniqueShuffledOptions,
            eventChannel = eventChannel,
            shouldPlayClickSound = shouldPlayClickSound
        )
        // The word bank sends its events on eventChannel; this collector consumes them for as long
        // as the scene scope lives.
        ComposeSupport.startCoroutineWithContext(
            scope = scope,
            block = CollectCoroutine(this)
        )
    }

    override fun createFrame(markResults: Boolean): AnswerSource {
        // Empty slots are recorded as "", so the payload keeps one entry per slot position.
        val userAnswers = sentenceState.values.map { word ->
            word.items.map { item ->
                item.pendingValue.value?.word ?: ""
            }
        }
        val answerPayload = InsertWordsUserAnswer(userAnswers)
        // map runs over every slot before all is applied, so every filled slot gets marked even
        // after a wrong one is found.
        val result = sentenceState.values.map {
            it.items.map { item ->
                val s = item.pendingValue.value?.word
                // An empty slot gives null here, which matches only if expectedResult is itself
                // null.
                val result = s == item.expectedResult
                if (markResults) {
                    // Only slots holding a word get a CORRECT or WRONG mark.
                    item.pendingValue.value?.let { word ->
                        if (result) {
                            word.sizeState.value = WordResult.CORRECT
                        } else {
                            word.sizeState.value = WordResult.WRONG
                        }
                    }
                }
                result
            }.all { it }
        }.all { it }
        return if (result) {
            GameCorrect(frameData.id, userData = answerPayload)
        } else {
            GameWrong(
                sceneId = frameData.id,
                userData = answerPayload,
                questionModel = frameData.toDisplayModel(20f),
                checkFunction = null
            )
        }
    }
}
