/*
 * Splits an InsertWordsSentence at '@' and wraps each clue's expected answer and text in a
 * FeedbackAnimationState.
 */
package app.sentence

import app.animation.FeedbackAnimationState
import game.content.InsertWordsSentence

internal class SentenceModel(sentenceData: InsertWordsSentence) {
    val parts = sentenceData.sentence.split("@")
    val items = ArrayList<FeedbackAnimationState>(sentenceData.clues.map { FeedbackAnimationState(it.expectedAnswer, it.clue) })
}
