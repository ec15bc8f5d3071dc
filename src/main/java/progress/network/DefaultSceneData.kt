/*
 * Holds a scene's progress as optional lists of completed part numbers and completed games,
 * serialized through DefaultSceneDataSerializer.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package progress.network

import kotlinx.serialization.KSerializer

import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.Serializable

@Serializable(with = DefaultSceneDataSerializer::class)
data class DefaultSceneData(
    val completedParts: List<Int>?,
    val completedGames: List<CompletedGameNetwork>?
) {
    companion object {
        /**
         * Index 0 serializes completedParts as an Int list and index 1 completedGames through
         * CompletedGameNetworkSerializer, matching property order.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            ArrayListSerializer(IntSerializer),
            ArrayListSerializer(CompletedGameNetworkSerializer)
        )
    }
}
