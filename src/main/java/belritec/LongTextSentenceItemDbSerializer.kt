/*
 * Converts LongTextSentenceItemDb to and from a three-element structure: id, sentenceWords and
 * listenable. deserialize loops over decoder indices until -1. It reads id as an Int and the word
 * list and listenable through slots 1 and 2 of the companion's serializers, and marks each field
 * in a bitmask. It fails if any of the three is absent. serialize writes the same three elements
 * in order, reusing those slots. The descriptor order, mask bits and companion slots must match.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package belritec

import app.db.theory2.ListenableDb
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.IntSerializer

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

object LongTextSentenceItemDbSerializer : GeneratedSerializer<LongTextSentenceItemDb> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.prinolix.ed.database.adventure.scenecontent.model.info.longtext.LongTextDataDb.LongTextSentenceItemDb", this, 3).apply {
                // All three elements are declared non-optional, so each must appear in the input.
                addElement("id", false)
                addElement("sentenceWords", false)
                addElement("listenable", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
            val childSerializers = LongTextSentenceItemDb.childSerializers
            // id uses IntSerializer because slot 0 of childSerializers is null. Slots 1 and 2 must be set
            // for the !! to hold.
            return arrayOf(IntSerializer, childSerializers[1]!!, childSerializers[2]!!)
        }

    fun b() {
        }

    override fun deserialize(decoder: Decoder): LongTextSentenceItemDb {
            val composite = decoder.beginStructure(descriptor)
            val childSerializers = LongTextSentenceItemDb.childSerializers
            // Its result is discarded, so the indexed loop below always does the reading.
            composite.decodeSequentially()
            // Stays null until index 2 is decoded; the mask check guarantees it is set before use.
            var listenable: ListenableDb? = null
            var reading = true
            // Bits: 1 for id, 2 for sentenceWords, 4 for listenable; 7 means all present.
            var seenMask = 0
            var id = 0
            var sentenceWords: List<LongTextWordItemDb>? = null
            while (reading) {
                val index: Int = composite.decodeElementIndex(descriptor)
                if (index == -1) {
                    reading = false
                } else if (index == 0) {
                    id = composite.decodeIntElement(descriptor, 0)
                    seenMask = seenMask or 1
                } else if (index == 1) {
                    // The earlier list is passed back so a repeated key is decoded against what
                    // was already read.
                    sentenceWords = composite.decodeSerializableElement(descriptor, 1, childSerializers[1]!!, sentenceWords) as List<LongTextWordItemDb>
                    seenMask = seenMask or 2
                } else if (index != 2) {
                    // An index outside -1 to 2 aborts with UnknownFieldException.
                    throw UnknownFieldException(index)
                } else {
                    listenable = composite.decodeSerializableElement(descriptor, 2, childSerializers[2]!!, listenable) as ListenableDb
                    seenMask = seenMask or 4
                }
            }
            composite.endStructure(descriptor)
            // every field is required; report the ones missing from the input
            if (7 != (seenMask and 7)) {
                // Example: id and listenable present but no words gives 1 or 4 = 5; 5 and 7 = 5 ≠
                // 7, so sentenceWords is reported missing.
                throwMissingFieldException(seenMask, 7, descriptor)
            }
            // After the mask check, both !! operands have been assigned by the loop.
            return LongTextSentenceItemDb(id, sentenceWords!!, listenable!!)
        }

    override fun serialize(encoder: Encoder, value: LongTextSentenceItemDb) {
            val composite = encoder.beginStructure(descriptor)
            val structureEncoder = composite
            // id goes through encodeIntElement because slot 0 of the companion is null.
            structureEncoder.encodeIntElement(descriptor, 0, value.id)
            val childSerializers = LongTextSentenceItemDb.childSerializers
            // The casts to KSerializer<Any?> let typed values pass through the nullable,
            // star-projected slots.
            structureEncoder.encodeSerializableElement(descriptor, 1, childSerializers[1]!! as KSerializer<Any?>, value.sentenceWords)
            structureEncoder.encodeSerializableElement(descriptor, 2, childSerializers[2]!! as KSerializer<Any?>, value.listenable)
            composite.endStructure(descriptor)
        }
}
