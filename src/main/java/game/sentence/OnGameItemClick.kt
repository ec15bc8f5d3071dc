/*
 * Sentence game event that carries the ClickFeedbackState of a clicked item.
 */
package game.sentence

import app.feedback.ClickFeedbackState

data class OnGameItemClick(
    val item: ClickFeedbackState,
) : GameSentenceEvent()
