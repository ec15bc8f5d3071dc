/*
 * Holds the scene position of a default scene transform, which DefaultSceneTransformDbSerializer
 * reads and writes.
 */
package database.scene

import data.serialization.ImagePosition
import kotlinx.serialization.Serializable

@Serializable(with = DefaultSceneTransformDbSerializer::class)
data class DefaultSceneTransformDb(
    val scenePosition: ImagePosition
) : SerializableBase()
