package progress.network

import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.Serializable

@Serializable
data class DefaultSceneData(
    val completedParts: List<Int>,
    val completedGames: List<CompletedGameNetwork>
) {
    companion object {
        /**
         * Element serializers follow property order: index 0 is completedParts as Int list, index
         * 1 is completedGames.
         */
        val childSerializers = arrayOf(
            ArrayListSerializer(IntSerializer),
            ArrayListSerializer(CompletedGameNetworkSerializer)
        )
    }
}
