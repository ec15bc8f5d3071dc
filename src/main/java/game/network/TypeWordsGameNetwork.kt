/*
 * Game payload with an id, a required sentences list and nullable options.
 */
package game.network

import alert.config.GameOptionsNetwork
import kotlinx.serialization.Serializable

@Serializable
data class TypeWordsGameNetwork(
    val id: Int,
    val sentences: List<TypeWordsGameSentenceNetwork>,
    val options: GameOptionsNetwork?
)
