/*
 * Reads and writes IntroSceneTransformDb as a one-element structure whose only, required element
 * is the position, delegated to SerializableFloatPointDbSerializer. The decode loop runs until
 * decodeElementIndex returns -1, keeping the value and marking bit 0x1. Closing the structure
 * comes before the presence check, which throws when the position never appeared. Encoding opens
 * the structure, writes element 0 and closes it.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package database.scene

import kotlinx.serialization.InternalSerializationApi
import data.serialization.SerializableFloatPointDbSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import data.serialization.ImagePosition

@OptIn(InternalSerializationApi::class)
object IntroSceneTransformDbSerializer : GeneratedSerializer<IntroSceneTransformDb> {
    /**
     * Stored data is keyed "scene_position" with an underscore, which differs from the Kotlin
     * property name.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.prinolix.ed.database.adventure.scene.model.SceneTransformDb.IntroSceneTransformDb", this, 1).apply {
            addElement("scene_position", false)
        }

    override fun deserialize(decoder: Decoder): IntroSceneTransformDb {
        val structure = decoder.beginStructure(descriptor)
        // Elements are always read by index below.
        structure.decodeSequentially()
        // Only bit 0x1 is used, because index 0 is the only valid element. Any other index throws
        // UnknownFieldException in the loop.
        var seen: Int = 0
        var scenePosition: ImagePosition? = null
        var done: Boolean = false
        while (!done) {
            when (val index = structure.decodeElementIndex(descriptor)) {
                -1 -> {
                    done = true
                }
                0 -> {
                    scenePosition = structure.decodeSerializableElement(descriptor, 0, SerializableFloatPointDbSerializer,  scenePosition)
                    seen = seen or 0x1
                }
                else ->
                    throw UnknownFieldException(index)
            }
        }
        structure.endStructure(descriptor)
        // An empty structure leaves seen at 0, so 0 and 0x1 differ and the missing field error
        // names scene_position.
        if ((seen and 0x1) != 0x1) {
            throwMissingFieldException(seen, 0x1, descriptor)
        }
        return IntroSceneTransformDb(scenePosition = scenePosition!!)
    }

    override fun serialize(encoder: Encoder, obj: IntroSceneTransformDb) {
        val structure = encoder.beginStructure(descriptor)
        structure.encodeSerializableElement(descriptor, 0, SerializableFloatPointDbSerializer,  obj.scenePosition)
        structure.endStructure(descriptor)
    }

    /**
     * Element types of the descriptor come from this array by position, so it must hold exactly
     * one entry matching index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SerializableFloatPointDbSerializer
    )
}
