/*
 * Builds the serializer for the SceneModelDb hierarchy, which picks the subclass serializer by the
 * serial name found in the data.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package database.scene

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object SceneModelDbSerializers {
    /**
     * The two arrays pair by position, so each class must sit at the same index as its serializer.
     */
    fun serializer(): KSerializer<SceneModelDb> =
        SealedClassSerializer(
            "com.prinolix.ed.database.adventure.scene.model.SceneModelDb",
            SceneModelDb::class,
            arrayOf(
                DefaultSceneDb::class,
                IntroductionSceneDb::class,
                QuizSceneDb::class,
            ),
            arrayOf(
                DefaultSceneDbSerializer,
                IntroductionSceneDbSerializer,
                QuizSceneDbSerializer,
            ),
        )
}
