/*
 * Holds the scene position of a quiz scene transform, which QuizSceneTransformDbSerializer reads
 * and writes.
 */
package database.scene

import data.serialization.ImagePosition
import kotlinx.serialization.Serializable

@Serializable(with = QuizSceneTransformDbSerializer::class)
data class QuizSceneTransformDb(
    val scenePosition: ImagePosition
) : SerializableBase()
