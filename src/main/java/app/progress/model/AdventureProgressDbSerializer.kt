/*
 * Serializes AdventureProgressDb as a structure with one required element, sceneProgressData,
 * using the element serializer at index 0 of AdventureProgressDb.childSerializers(). Encoding
 * writes that element between beginStructure and endStructure; decoding reads elements by index
 * until DECODE_DONE, records which ones appeared in a bit mask, and passes the mask with the
 * decoded value to AdventureProgressDb's mask-taking constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.progress.model

import app.progress.model.ProgressDataDb as SceneProgressDataDatabase
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AdventureProgressDbSerializer : GeneratedSerializer<AdventureProgressDb> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.database.progress.model.AdventureProgressDb",
            this,
            1,
        ).apply {
            // Not optional, so the element is required; its name is the key that name-based
            // formats such as JSON use.
            addElement("sceneProgressData", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray<KSerializer<*>>()

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: AdventureProgressDb,
    ) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(
            descriptor,
            0,
            AdventureProgressDb.childSerializers()[0] as KSerializer<SceneProgressDataDatabase>,
            value.sceneProgressData,
        )
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AdventureProgressDb {
        var seen0 = 0
        var localSceneProgressData: SceneProgressDataDatabase? = null
        val composite = decoder.beginStructure(descriptor)
        // Its return value is not checked, so decoding always goes through the index loop below.
        composite.decodeSequentially()
        var done = true
        // done holds true while reading should continue; it turns false only on DECODE_DONE.
        while (done) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    // The value decoded so far is passed as the previous value, which a format may
                    // use when the element repeats.
                    localSceneProgressData = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        AdventureProgressDb.childSerializers()[0] as KSerializer<SceneProgressDataDatabase>,
                        localSceneProgressData,
                    )
                    // Bit 0 marks sceneProgressData as read; if the element never arrives, seen0
                    // stays 0 and the local stays null.
                    seen0 = seen0 or 0x00000001
                }
                // Any index other than 0 or DECODE_DONE throws UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> done = false
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return AdventureProgressDb(seen0, localSceneProgressData)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        AdventureProgressDb.childSerializers()[0],
    )
}
