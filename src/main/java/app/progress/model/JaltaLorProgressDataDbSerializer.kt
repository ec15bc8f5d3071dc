/*
 * Reads and writes JaltaLorProgressDataDb as a structure of three required elements: an Int scene
 * id and two lists whose serializers come from JaltaLorProgressDataDb.childSerializers() at
 * indices 1 and 2. Decoding loops over element indices until -1, keeps each value in a local, sets
 * one bit per element in seen0, and passes the mask and locals to the data class's mask-taking
 * constructor. The same object is the serializer paired with JaltaLorProgressDataDb in the sealed
 * serializer and in the CompletedJaltaLorDb list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.progress.model

import app.progress.model.JaltaLorProgressDataDb
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object JaltaLorProgressDataDbSerializer : GeneratedSerializer<JaltaLorProgressDataDb> {
    /**
     * The serial name and element names are what name-based formats write and expect, so renaming
     * any of them changes the encoded form.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.database.progress.model.AdventureProgressDb.SceneProgressDataDatabase.JaltaLorProgressDataDb",
            this,
            3,
        ).apply {
            addElement("sceneId", false)
            // This key is snake_case while its neighbours are camelCase; it maps to the
            // completedGames property.
            addElement("completed_games", false)
            addElement("completedDialogueFrames", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray<KSerializer<*>>()

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: JaltaLorProgressDataDb,
    ) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.sceneId)
        // The lists are cast to List<Any?> because the array holds star-projected serializers.
        val childSerializers = JaltaLorProgressDataDb.childSerializers()
        composite.encodeSerializableElement(
            descriptor,
            1,
            childSerializers[1] as KSerializer<List<Any?>>,
            value.completedGames,
        )
        composite.encodeSerializableElement(
            descriptor,
            2,
            childSerializers[2] as KSerializer<List<Any?>>,
            value.completedDialogueFrames,
        )
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): JaltaLorProgressDataDb {
        val childSerializers = JaltaLorProgressDataDb.childSerializers()
        var seen0 = 0
        // The default 0 stays if sceneId never appears; only bit 0 of seen0 tells the constructor
        // whether it was read.
        var localSceneId = 0
        var localCompletedGames: List<Any?>? = null
        var localCompletedDialogueFrames: List<Any?>? = null
        val composite = decoder.beginStructure(descriptor)
        // Its result is ignored; every element is found through decodeElementIndex.
        composite.decodeSequentially()
        var done = true
        while (done) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> done = false
                0 -> {
                    localSceneId = composite.decodeIntElement(descriptor, 0)
                    seen0 = seen0 or 0x00000001
                }
                1 -> {
                    localCompletedGames = composite.decodeSerializableElement(
                        descriptor,
                        1,
                        childSerializers[1] as KSerializer<List<Any?>>,
                        localCompletedGames,
                    )
                    seen0 = seen0 or 0x00000002
                }
                2 -> {
                    localCompletedDialogueFrames = composite.decodeSerializableElement(
                        descriptor,
                        2,
                        childSerializers[2] as KSerializer<List<Any?>>,
                        localCompletedDialogueFrames,
                    )
                    // After all three elements seen0 is 1 or 2 or 4, that is 7; a missing list
                    // leaves its bit clear and its local null.
                    seen0 = seen0 or 0x00000004
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return JaltaLorProgressDataDb(
            seen0,
            localSceneId,
            localCompletedGames,
            localCompletedDialogueFrames,
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The !! requires indices 1 and 2 of the data class's array to be non-null, otherwise this
        // throws NullPointerException.
        val childSerializers = JaltaLorProgressDataDb.childSerializers()
        return arrayOf(
            Int.serializer(),
            childSerializers[1]!!,
            childSerializers[2]!!,
        )
    }
}
