/*
 * Builds a sealed-class serializer over SerializableBase that covers the three scene transform
 * classes, selecting each one by its serial name.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package database.scene

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object SceneTransformDbDescriptorFactory : () -> KSerializer<SerializableBase> {
    /**
     * Classes and serializers pair by array position, so both arrays must list the subclasses in
     * the same order.
     */
    override fun invoke() = SealedClassSerializer("com.prinolix.ed.database.adventure.scene.model.SceneTransformDb", SerializableBase::class, arrayOf(DefaultSceneTransformDb::class, IntroSceneTransformDb::class, QuizSceneTransformDb::class), arrayOf(
        DefaultSceneTransformDbSerializer, IntroSceneTransformDbSerializer, QuizSceneTransformDbSerializer))
}
