/*
 * Converts a TheoryFrameWordDataDb to and from a nine-element structure whose element indexes
 * follow the constructor parameter order. The media files, translatedText, exampleItem and
 * isPersonal are coded as nullable values. deserialize collects elements in any order into locals
 * and marks each with a bit in a mask. After ending the structure it requires every element except
 * index 6. serialize writes all elements in index order but skips index 6 when it is null, unless
 * the encoder asks for defaults. The descriptor, childSerializers, the when branches and the
 * indexes in serialize must all agree.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.db.theory

import app.db.theory2.TheorySentenceDb
import app.mediafile.MediaFileModelDb
import app.mediafile.MediaFileModelDbSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [TheoryFrameWordDataDb].
 */
@OptIn(InternalSerializationApi::class)
object TheoryFrameWordDataDbSerializer : GeneratedSerializer<TheoryFrameWordDataDb> {
    /**
     * Several serial names differ from the property names ("image_file", "isPerosnal",
     * "wordAudioFilePath", "wordSpellingFilePath"). Formats that key elements by name use these
     * strings, so changing one here changes which stored key is read or written. Only index 6 is
     * flagged optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.database.adventure.scenecontent.model.theory.frame.TheoryFrameWordDataDb", this, 9).apply {
            addElement("id", false)
            addElement("image_file", false)
            addElement("text", false)
            addElement("translatedText", false)
            addElement("transcription", false)
            addElement("exampleItem", false)
            addElement("isPerosnal", true)
            addElement("wordAudioFilePath", false)
            addElement("wordSpellingFilePath", false)
        }

    /**
     * Position i must be the serializer for element i. The nullable wrappers cover exactly the
     * elements that deserialize reads with decodeNullableSerializableElement.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Int.serializer(), MediaFileModelDbSerializer.nullable, String.serializer(), String.serializer().nullable, String.serializer(), TheorySentenceDb.serializer().nullable, Boolean.serializer().nullable, MediaFileModelDbSerializer.nullable, MediaFileModelDbSerializer.nullable
        )

    override fun deserialize(decoder: Decoder): TheoryFrameWordDataDb {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()

        var loop = true

        var maskTagIndex: Int = 0
        var id: Int = 0
        var imageFile: MediaFileModelDb? = null
        // text and transcription are non-null in the class but start as null here. The mask check
        // ensures bits 2 and 4 were set, meaning decodeStringElement assigned them, before the
        // `!!` in the return.
        var text: String? = null
        var translatedText: String? = null
        var transcription: String? = null
        var exampleItem: TheorySentenceDb? = null
        // isPersonal stays null when element 6 is absent, and the mask allows that absence.
        var isPersonal: Boolean? = null
        var wordAudioFile: MediaFileModelDb? = null
        var wordSpellingFile: MediaFileModelDb? = null

        while (loop) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                DECODE_DONE -> {
                    loop = false
                }

                0 -> {
                    id = composite.decodeIntElement(descriptor, index)
                    maskTagIndex = maskTagIndex or (1 shl index)
                }

                1 -> {
                    // The current value is passed as the old value. An explicit null in the input
                    // sets imageFile to null and still sets bit 1, so a null element counts as
                    // present.
                    imageFile = composite.decodeNullableSerializableElement(descriptor, index, MediaFileModelDbSerializer, imageFile)
                    maskTagIndex = maskTagIndex or (1 shl index)
                }

                2 -> {
                    text = composite.decodeStringElement(descriptor, index)
                    maskTagIndex = maskTagIndex or (1 shl index)
                }

                3 -> {
                    translatedText = composite.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer(),
                        translatedText
                    )
                    maskTagIndex = maskTagIndex or (1 shl index)
                }

                4 -> {
                    transcription = composite.decodeStringElement(descriptor, index)
                    maskTagIndex = maskTagIndex or (1 shl index)
                }

                5 -> {
                    exampleItem = composite.decodeNullableSerializableElement(descriptor, index, TheorySentenceDb.serializer(), exampleItem)
                    maskTagIndex = maskTagIndex or (1 shl index)
                }

                6 -> {
                    isPersonal = composite.decodeNullableSerializableElement(descriptor, index, Boolean.serializer(), isPersonal)
                    maskTagIndex = maskTagIndex or (1 shl index)
                }

                7 -> {
                    wordAudioFile = composite.decodeNullableSerializableElement(descriptor, index, MediaFileModelDbSerializer, wordAudioFile)
                    maskTagIndex = maskTagIndex or (1 shl index)
                }

                8 -> {
                    wordSpellingFile = composite.decodeNullableSerializableElement(descriptor, index, MediaFileModelDbSerializer, wordSpellingFile)
                    maskTagIndex = maskTagIndex or (1 shl index)
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // 0x1bf is binary 1 1011 1111, which covers bits 0 to 5, 7 and 8. Input without isPerosnal
        // gives mask 0x1bf and passes. Input with isPerosnal but without wordAudioFilePath gives
        // 0x17f, and 0x17f and 0x1bf is 0x13f, not 0x1bf, so it throws.
        composite.endStructure(descriptor)
        // Every element except the optional "isPerosnal" one is required
        if ((maskTagIndex and 0x1bf) != 0x1bf) throwMissingFieldException(maskTagIndex, 0x1bf, descriptor)
        // Named arguments bind each local to its property, so this call does not depend on the
        // element index order.
        return TheoryFrameWordDataDb(
            id = id,
            imageFile = imageFile,
            text = text!!,
            translatedText = translatedText,
            transcription = transcription!!,
            exampleItem = exampleItem,
            isPersonal = isPersonal,
            wordAudioFile = wordAudioFile,
            wordSpellingFile = wordSpellingFile,
        )
    }

    override fun serialize(encoder: Encoder, value: TheoryFrameWordDataDb) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.id)
        composite.encodeNullableSerializableElement(descriptor, 1, MediaFileModelDbSerializer, value.imageFile)
        composite.encodeStringElement(descriptor, 2, value.text)
        composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.translatedText)
        composite.encodeStringElement(descriptor, 4, value.transcription)
        composite.encodeNullableSerializableElement(descriptor, 5, TheorySentenceDb.serializer(), value.exampleItem)
        // Element 6 is written only when shouldEncodeElementDefault returns true for it or the
        // value is non-null. A null isPersonal is otherwise omitted and reads back as null,
        // because deserialize starts it at null and the mask does not require bit 6.
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.isPersonal != null) composite.encodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), value.isPersonal)
        composite.encodeNullableSerializableElement(descriptor, 7, MediaFileModelDbSerializer, value.wordAudioFile)
        composite.encodeNullableSerializableElement(descriptor, 8, MediaFileModelDbSerializer, value.wordSpellingFile)

        composite.endStructure(descriptor)
    }
}
