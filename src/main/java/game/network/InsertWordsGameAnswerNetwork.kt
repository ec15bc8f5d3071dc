/*
 * Serializable record of a sentence's clue entry: a required linked_theory list, plus nullable
 * clue and answer strings.
 */
package game.network

import alert.config.GameLinkedTheoryNetwork
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InsertWordsGameAnswerNetwork(
    @SerialName("linked_theory")
    val linkedTheory: List<GameLinkedTheoryNetwork>,
    @SerialName("clue")
    val clues: String?,
    val answer: String?
)
