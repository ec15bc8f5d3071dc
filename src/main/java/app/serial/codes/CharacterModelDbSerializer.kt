/*
 * Serializes CharacterModelDb with three elements: id, name and defaultEmotions. Decoding reads
 * elements in whatever order the decoder gives, records each one seen in a bitmask, and passes
 * that mask to the model's constructor. Encoding hands the work to the model's own write method.
 * The serializers for name and defaultEmotions are taken from the model's child serializer array.
 */
package app.serial.codes

import com.prinolix.ed.database.characters.model.CharacterModelDb
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CharacterModelDbSerializer : GeneratedSerializer<CharacterModelDb> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.prinolix.ed.database.characters.model.CharacterModelDb", this, 3).apply {
            // Indexes 0, 1 and 2 must match the branches in deserialize and the positions in
            // childSerializers.
            addElement("id", false)
            addElement("name", false)
            addElement("defaultEmotions", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = CharacterModelDb.`$childSerializers`
        return arrayOf(Int.serializer(), childSerializers[1], childSerializers[2])
    }

    override fun deserialize(decoder: Decoder): CharacterModelDb {
        val desc: SerialDescriptor = descriptor
        val composite = decoder.beginStructure(desc)
        @Suppress("UNCHECKED_CAST")
        val childSerializers = CharacterModelDb.`$childSerializers` as Array<KSerializer<Any?>>
        // The result is discarded, so decoding always goes through the index loop below.
        composite.decodeSequentially()
        var name: Any? = null
        var defaultEmotions: Any? = null
        // Bits 1, 2 and 4 mark id, name and defaultEmotions; input with only id and name gives 1
        // or 2 = 3.
        var seen = 0
        var id = 0
        var reading = true
        while (reading) {
            // -1 ends the structure; any index other than 0, 1 or 2 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(desc)) {
                -1 -> reading = false
                0 -> {
                    id = composite.decodeIntElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    name = composite.decodeSerializableElement(desc, 1, childSerializers[1], name)
                    seen = seen or 2
                }
                2 -> {
                    defaultEmotions = composite.decodeSerializableElement(desc, 2, childSerializers[2], defaultEmotions)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // The seen mask is passed first; id stays 0 and name and defaultEmotions stay null when
        // their elements never appeared.
        return CharacterModelDb(seen, id, name as List<*>?, defaultEmotions as List<*>?, null)
    }

    override fun serialize(encoder: Encoder, value: CharacterModelDb) {
        val desc: SerialDescriptor = descriptor
        val composite = encoder.beginStructure(desc)
        CharacterModelDb.`write$Self$database_release`(value, composite, desc)
        composite.endStructure(desc)
    }
}
