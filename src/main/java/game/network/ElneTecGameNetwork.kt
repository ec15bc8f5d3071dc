/*
 * Serializable game payload that pairs an Int id with its list of mission items and exposes their
 * element serializers for a separately written serializer.
 */
package game.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class ElneTecGameNetwork(
    val id: Int,
    val mission: List<ElneTecGameItemNetwork>
) {
    /**
     * Each serializer is cast to KSerializer<Any> so that both can share one array, and their
     * order follows the class's declared properties, id then mission.
     */
    companion object {
        /** Element serializers by position (id, mission) for ElneTecGameNetworkSerializer. */
        @Suppress("UNCHECKED_CAST")
        val childSerializers: Array<KSerializer<Any>> = arrayOf(
            Int.serializer() as KSerializer<Any>,
            ListSerializer(ElneTecGameItemNetwork.serializer()) as KSerializer<Any>,
        )
    }
}
