/*
 * Sentence text with a nullable list of TypeWordsGameSentenceClueNetwork clue entries.
 */
package game.network

import kotlinx.serialization.Serializable

@Serializable
data class TypeWordsGameSentenceNetwork(
    val sentence: String,
    val clues: List<TypeWordsGameSentenceClueNetwork>?
)
