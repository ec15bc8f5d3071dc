package game.sentence

import androidx.compose.runtime.MutableState
import app.feedback.ClickFeedbackState
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The word bank of the make-a-sentence game: one clickable item per offered word, in the given
 * order; each click is posted on answerEvents.
 */
class SentenceState(
    rawChooseable: List<String>,
    answerEvents: MutableSharedFlow<Any?>,
    trueToPlaySound: MutableState<Boolean>,
) {
    val items: List<ClickFeedbackState> = rawChooseable.map { ClickFeedbackState(trueToPlaySound, it, answerEvents) }
}
