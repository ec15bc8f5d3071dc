/*
 * Reads and writes ArcadeGameDataDb as three required keys: an integer id, a string title and a
 * list of strings. The list serializer comes from ArcadeGameDataDb.childSerializers, so
 * childSerializers, deserialize and serialize share one instance. Decoding fills locals and a
 * three-bit mask. The data class's secondary constructor checks that mask before it unwraps the
 * nullable title and words.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.db.replay

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object ArcadeGameDataDbSerializer : GeneratedSerializer<ArcadeGameDataDb> {
    /**
     * None of these is wrapped with nullable, because all three properties are non-null types; the
     * order follows descriptor indices 0 to 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Int.serializer(), // id
            String.serializer(), // title
            ArcadeGameDataDb.childSerializers[2]!!, // words
        )

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.database.arcade.model.ArcadeDataDb.ArcadeGameDataDb",
            ArcadeGameDataDbSerializer,
            3
        ).apply {
            addElement("id", false)
            // The title key is read into and written from the property tittle.
            addElement("title", false)
            addElement("words", false)
        }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ArcadeGameDataDb {
        val descriptor = descriptor
        val childSerializers = ArcadeGameDataDb.childSerializers
        val composite = decoder.beginStructure(descriptor)

        composite.decodeSequentially()

        var id = 0
        // Called name here but passed as the title argument. It stays null if the title key never
        // arrives.
        var name: String? = null
        var words: List<String>? = null

        var continueReading = true
        var bitField = 0

        while (continueReading) {
            val idx = composite.decodeElementIndex(descriptor)

            when (idx) {
                -1 -> continueReading = false

                0 -> {
                    id = composite.decodeIntElement(descriptor, 0)
                    bitField = bitField or 1
                }

                1 -> {
                    name = composite.decodeStringElement(descriptor, 1)
                    bitField = bitField or 2
                }

                2 -> {
                    // This is a non-nullable decode, so a null value for words cannot be read as a
                    // List<String>.
                    words = composite.decodeSerializableElement(
                        descriptor,
                        2,
                        childSerializers[2] as KSerializer<List<String>>,
                        words,
                    )
                    bitField = bitField or 4
                }

                else -> throw UnknownFieldException(idx)
            }
        }

        composite.endStructure(descriptor)
        // The constructor evaluates the mask check before title!! and words!!, so a missing key
        // raises a missing-field error rather than a null pointer error. For example, input
        // without words gives mask 3; since 3 and 7 is not 7, it throws.
        return ArcadeGameDataDb(
            bitField,
            id,
            name,
            words,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ArcadeGameDataDb) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)

        with(composite as CompositeEncoder) {
            encodeIntElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.tittle)
            encodeSerializableElement(
                descriptor,
                2,
                ArcadeGameDataDb.childSerializers[2] as KSerializer<List<String>>,
                value.words
            )
        }

        composite.endStructure(descriptor)
    }
}
