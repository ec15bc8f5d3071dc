/*
 * One sentence text with a nullable list of answer entries under clues.
 */
package game.network

import kotlinx.serialization.Serializable

@Serializable
data class InsertWordsGameSentenceNetwork(
    val sentence: String,
    val clues: List<InsertWordsGameAnswerNetwork>?
)
