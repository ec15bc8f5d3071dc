/*
 * Mission entry of a required sentence text and a nullable clue.
 */
package game.network

import kotlinx.serialization.Serializable

@Serializable
data class MillionaireMissionNetwork(
    val sentence: String,
    val clue: String?
)
