package app.removewords

import androidx.compose.runtime.MutableState
import answers.AnswerSource
import answers.GameCorrect
import answers.GameWrong
import answers.RemoveWordsUserAnswer
import app.components.toDisplayModel
import app.events.EventChannel
import app.game.insertwords.EventDispatcher
import app.support.channels.ChannelFactory
import app.support.interop.ComposeSupport
import app.visibility.PracticeSceneBase
import app.wordcard.WordState
import app.wordcard.WordStatus
import com.prinolix.ed.domain.model.scene.frame.RemoveWordsFrameData
import headers.HeadersBuilder
import quiz.tracker.ExpectedResultsTracker

/**
 * View-model for the remove words game.
 * @param gameData The data used to create the game
 */
class RemoveWordsViewModel(
    private val gameData: RemoveWordsFrameData,
    eventChannel: EventChannel,
    shouldPlayClickSound: MutableState<Boolean>
) : PracticeSceneBase(eventChannel) {

    /** The event channel to dispatch/pass interactions with the view. */
    val events = ChannelFactory.createEventFlow<Any>(extraBufferCapacity = 4)

    /** Tracks the additional word choices. */
    val additionalChoices =
        ExpectedResultsTracker(gameData.additionalChoices, events)

    /** The words shown in the game. */
    val words: HeadersBuilder

    init {
        // add data
        val options = gameData.choices.map { it.displayedValue }
        // Additional choices come first, followed by the displayed values of the choices. This
        // order fixes each word's position.
        val words = (gameData.additionalChoices + options).toMutableList()
        this.words = HeadersBuilder(
            words = words,
            events = events,
            shouldPlayClickSound = shouldPlayClickSound,
        )

        // words is assigned before collection starts, so dispatched events can read it.
        ComposeSupport.startCoroutineWithContext(scope) {
            events.collect(
                EventDispatcher(
                    this@RemoveWordsViewModel, 4
                )
            )
        }
    }

    /**
     * Creates a [GameCorrect] or [GameWrong] answer for the current state.
     * @param evaluateAll Whether to mark each word as correct or wrong.
     * @return The resulting frame data object.
     */
    override fun createFrame(evaluateAll: Boolean): AnswerSource {
        // The answer is captured before evaluation rewrites word text, so it records what the user
        // left. A word whose state is not a String fails the cast.
        val userAnswer =
            RemoveWordsUserAnswer(words.values.filterIsInstance<WordState>().map { it.wordState.value as String })

        val answers = gameData.choices
        if (evaluateAll) {
            // Highlighted words are skipped, both here and in the check below.
            words.values.filterIsInstance<WordState>().filter { !it.isHighlighted.value }.forEach {
                if (answers.any { choice -> choice.displayedValue == it.word }) {
                    it.mode.value = WordStatus.CORRECT
                    val correctAnswer =
                        answers.map { choice -> choice.correctValue }.firstOrNull { value ->
                            value.equals(it.word, ignoreCase = true)
                        }

                    // The text becomes the correct value that matches the word ignoring case, for
                    // example "paris" becomes "Paris". It becomes an empty string if no value
                    // matches. The check below reads the shown word, matched the same way, not this text.
                    it.wordState.value = correctAnswer ?: ""
                } else {
                    it.mode.value = WordStatus.WRONG
                }
            }
        }

        val options = answers.map { it.correctValue }

        // evaluate answers
        val isCorrect =
            words.values.filterIsInstance<WordState>().filter { !it.isHighlighted.value }.all { w -> options.any { it.equals(w.word, ignoreCase = true) } }

        return if (isCorrect) GameCorrect(gameData.id, userAnswer)
        else GameWrong(gameData.id, userAnswer, gameData.toDisplayModel(20f), null)
    }
}
