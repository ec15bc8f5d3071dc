/*
 * Clue entry: a required linked_theory list, a nullable clue, and a required answers string list
 * held as answer.
 */
package game.network

import alert.config.GameLinkedTheoryNetwork
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TypeWordsGameSentenceClueNetwork(
    @SerialName("linked_theory")
    val linkedTheory: List<GameLinkedTheoryNetwork>,
    val clue: String?,
    @SerialName("answers")
    val answer: List<String>
)
