/*
 * Network record with an id, a view type read from "game_view_type" and a list of
 * DalleRioGameRowNetwork rows, serialized under the @SerialName keys.
 */
package game.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class DalleRioGameNetwork(
    @SerialName("id") val id: Int,
    @SerialName("game_view_type") val type: Int,
    @SerialName("linked_words_values") val linkedWordsValues: List<DalleRioGameRowNetwork>
) {
    /**
     * The unchecked casts let all three serializers share one array type, so each value must be
     * paired with the serializer at its own index.
     */
    companion object {
        /** Element serializers by position (id, type, data) for DalleRioGameNetworkSerializer. */
        @Suppress("UNCHECKED_CAST")
        val serializers: Array<KSerializer<Any?>> = arrayOf(
            Int.serializer() as KSerializer<Any?>,
            Int.serializer() as KSerializer<Any?>,
            ListSerializer(DalleRioGameRowNetwork.serializer()) as KSerializer<Any?>,
        )
    }
}
