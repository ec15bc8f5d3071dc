package game.network

import alert.config.GameOptionsNetwork
import kotlinx.serialization.SerialName
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * One type-answer game of a practice: every key is required, mission and options may be null.
 */
@Serializable
@SerialName("com.prinolix.ed.network.api.scene.model.practice.frame.games.TypeAnswerGameNetwork")
data class TypeAnswerGameNetwork(
    @SerialName("id") val id: Int,
    @SerialName("answer") val answer: List<String>,
    @SerialName("mission") val mission: String?,
    @SerialName("options") val options: GameOptionsNetwork?,
) {
    companion object {
        /** Element serializers by position; TypeAnswerGameNetworkSerializer reads slot 1 (answer). */
        @Suppress("UNCHECKED_CAST")
        val childSerializers: Array<KSerializer<Any>> = arrayOf(
            Int.serializer() as KSerializer<Any>,
            ListSerializer(String.serializer()) as KSerializer<Any>,
        )
    }
}
