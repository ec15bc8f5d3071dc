/*
 * Holds scene completion results: the completed part numbers, an optional SceneCompletionReward
 * and optional experience, serialized by the default @Serializable mechanism.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package progress.network

import kotlinx.serialization.KSerializer

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.IntSerializer

@Serializable
data class DefaultSceneCompletionData(
    val completedParts: List<Int>,
    val sceneReward: SceneCompletionReward?,
    val experience: Int?
) {
    companion object {
        /**
         * Slots follow property order: only completedParts has a serializer, a list of Int; the
         * other two slots are null.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            ArrayListSerializer(IntSerializer),
            null,
            null
        )
    }
}
