/*
 * Splits the sentence text at each "@" ("a@b" gives [a, b]) and wraps every clue in a
 * WordHintState sharing the frame subject.
 */
package sentence

import flows.SharedFlowHolder
import game.content.TypeWordsSentence
import wordhint.WordHintState

class SentenceParts(sentenceData: TypeWordsSentence, frameSubject: SharedFlowHolder) {
    val subject = frameSubject
    val sentenceParts = sentenceData.sentence.split("@")
    val items = sentenceData.clues.map { WordHintState(it, frameSubject) }
}
