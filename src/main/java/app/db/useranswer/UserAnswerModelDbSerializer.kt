/*
 * Converts UserAnswerModelDb to and from a structure of twelve elements: an Int gameType at index
 * 0 and, at indices 1 to 11, eleven nullable answer elements, each handled by its own serializer
 * object. The descriptor, childSerializers, the decode when and the encode calls all use the same
 * index for a given element, so their order must stay aligned across all four. Decoding sets bit 1
 * shl index in flags for each element read and, once the structure ends, throws unless all twelve
 * bits are set. Encoding writes all twelve elements in index order, nulls included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.db.useranswer

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UserAnswerModelDbSerializer : GeneratedSerializer<UserAnswerModelDb> {
    /**
     * The count 12 must equal the number of addElement calls; passing this lets the descriptor
     * build its element descriptors from childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
                "com.prinolix.ed.database.adventure.scenecontent.model.practice.result.UserAnswerModelDb",
                this,
                12,
            )
            .apply {
                // Every element, the nullable ones too, is added with false, so each one is
                // required: an answer that is null still has to appear in the input, or decoding
                // throws.
                addElement("gameType", false)
                addElement("erudite", false)
                addElement("millionaire", false)
                addElement("dalleRio", false)
                addElement("typeAnswer", false)
                addElement("makeASentence", false)
                addElement("insertWords", false)
                addElement("typeWords", false)
                addElement("elneTec", false)
                addElement("insertNumbers", false)
                addElement("trueFalse", false)
                addElement("removeWords", false)
            }

    /**
     * Position n here must hold the serializer for element n; indices 1 to 11 are wrapped with
     * nullable to match the nullable locals in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            EruditeUserAnswerDbSerializer.nullable,
            MillionaireUserAnswerDbSerializer.nullable,
            DalleRioUserAnswerChoicesDbSerializer.nullable,
            TypeAnswerResultUserAnswerDbSerializer.nullable,
            MakeASentenceUserAnswerChoicesDbSerializer.nullable,
            InsertWordsUserAnswerSentenceDbSerializer.nullable,
            TypeWordsUserAnswerSentenceDbSerializer.nullable,
            ElneTecUserAnswerDbSerializer.nullable,
            InsertNumbersUserAnswerDbSerializer.nullable,
            TrueFalseUserAnswerDbSerializer.nullable,
            RemoveWordsUserAnswerDbSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): UserAnswerModelDb {
        // Bit n of flags, 1 shl n, is set when element n is read; twelve elements fill the low
        // twelve bits, 0xFFF.
        var flags = 0
        // Kotlin requires an initial value; 0 never reaches the result on its own, because the
        // final check throws unless element 0 was read.
        var gameType = 0
        // Each answer starts null; a decoded null and an absent element both leave it null here,
        // and only the flag bit tells them apart.
        var erudite: EruditeUserAnswerDb? = null
        var millionaire: MillionaireUserAnswerDb? = null
        var dalleRio: DalleRioUserAnswerChoicesDb? = null
        var typeAnswer: TypeAnswerResultUserAnswerDb? = null
        var makeASentence: MakeASentenceUserAnswerChoicesDb? = null
        var insertWords: InsertWordsUserAnswerSentenceDb? = null
        var typeWords: TypeWordsUserAnswerSentenceDb? = null
        var elneTec: ElneTecUserAnswerDb? = null
        var insertNumbers: InsertNumbersUserAnswerDb? = null
        var trueFalse: TrueFalseUserAnswerDb? = null
        var removeWords: RemoveWordsUserAnswerDb? = null
        var input = decoder.beginStructure(descriptor)
        // The sequential fast path is not used; elements are always decoded by index.
        input.decodeSequentially()
        var flag: Boolean
        flag = true
        while (flag) {
            var index: Int
            index = input.decodeElementIndex(descriptor)
            // -1 marks the end of the structure; each index from 0 to 11 fills its local and sets
            // its bit.
            when (index) {
                -1 -> {
                    flag = false
                }

                0 -> {
                    // gameType is not nullable, so it is read with the primitive Int call, unlike
                    // the eleven answers.
                    gameType = input.decodeIntElement(descriptor, 0)
                    flags = flags or 0x1
                }

                1 -> {
                    // decodeNullableSerializableElement yields null when the input holds null for
                    // this element and otherwise decodes with the given serializer; the current
                    // value is passed in as previousValue.
                    erudite =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            EruditeUserAnswerDbSerializer,
                            erudite,
                        )
                    // The bit is set even when the decoded value is null, since the element itself
                    // was present.
                    flags = flags or 0x2
                }

                2 -> {
                    millionaire =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            MillionaireUserAnswerDbSerializer,
                            millionaire,
                        )
                    flags = flags or 0x4
                }

                3 -> {
                    dalleRio =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            DalleRioUserAnswerChoicesDbSerializer,
                            dalleRio,
                        )
                    flags = flags or 0x8
                }

                4 -> {
                    typeAnswer =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            TypeAnswerResultUserAnswerDbSerializer,
                            typeAnswer,
                        )
                    flags = flags or 0x10
                }

                5 -> {
                    makeASentence =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            MakeASentenceUserAnswerChoicesDbSerializer,
                            makeASentence,
                        )
                    flags = flags or 0x20
                }

                6 -> {
                    insertWords =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            6,
                            InsertWordsUserAnswerSentenceDbSerializer,
                            insertWords,
                        )
                    flags = flags or 0x40
                }

                7 -> {
                    typeWords =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            7,
                            TypeWordsUserAnswerSentenceDbSerializer,
                            typeWords,
                        )
                    flags = flags or 0x80
                }

                8 -> {
                    elneTec =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            8,
                            ElneTecUserAnswerDbSerializer,
                            elneTec,
                        )
                    flags = flags or 0x100
                }

                9 -> {
                    insertNumbers =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            9,
                            InsertNumbersUserAnswerDbSerializer,
                            insertNumbers,
                        )
                    flags = flags or 0x200
                }

                10 -> {
                    trueFalse =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            10,
                            TrueFalseUserAnswerDbSerializer,
                            trueFalse,
                        )
                    flags = flags or 0x400
                }

                // Index 11 is the last element; its bit 0x800 is the highest of the twelve.
                11 -> {
                    removeWords =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            11,
                            RemoveWordsUserAnswerDbSerializer,
                            removeWords,
                        )
                    flags = flags or 0x800
                }

                else -> {
                    // An index outside 0 to 11 aborts the read instead of being skipped.
                    throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before the presence check, so a missing element is reported only
        // after the whole object was read.
        input.endStructure(descriptor)
        // Example: input with only gameType and erudite gives flags 0x3; 0x3 and 0xFFF is 0x3, not
        // 0xFFF, so the missing-field error is thrown for the other ten.
        if ((flags and 0xFFF) != 0xFFF) {
            throwMissingFieldException(flags, 0xFFF, descriptor)
        }
        // Arguments go by position in index order, 0 to 11, so this call relies on the constructor
        // taking them in that order.
        return UserAnswerModelDb(
            gameType,
            erudite,
            millionaire,
            dalleRio,
            typeAnswer,
            makeASentence,
            insertWords,
            typeWords,
            elneTec,
            insertNumbers,
            trueFalse,
            removeWords,
        )
    }

    /**
     * Every element is written in index order, null answers included, so output from here carries
     * all twelve keys that deserialize requires, provided the format writes null elements.
     */
    override fun serialize(encoder: Encoder, value: UserAnswerModelDb) {
        val structure = encoder.beginStructure(descriptor)
        structure.encodeIntElement(descriptor, 0, value.gameType)
        // Element names and property names differ: for example, element "erudite" takes
        // eruditeResult; the key written is the element name from the descriptor.
        structure.encodeNullableSerializableElement(
            descriptor,
            1,
            EruditeUserAnswerDbSerializer,
            (value).eruditeResult,
        )
        structure.encodeNullableSerializableElement(
            descriptor,
            2,
            MillionaireUserAnswerDbSerializer,
            (value).millionaireResult,
        )
        structure.encodeNullableSerializableElement(
            descriptor,
            3,
            DalleRioUserAnswerChoicesDbSerializer,
            (value).dalleRioResult,
        )
        structure.encodeNullableSerializableElement(
            descriptor,
            4,
            TypeAnswerResultUserAnswerDbSerializer,
            (value).typeAnswerResult,
        )
        structure.encodeNullableSerializableElement(
            descriptor,
            5,
            MakeASentenceUserAnswerChoicesDbSerializer,
            (value).makeASentenceResult,
        )
        structure.encodeNullableSerializableElement(
            descriptor,
            6,
            InsertWordsUserAnswerSentenceDbSerializer,
            (value).insertWordsResult,
        )
        structure.encodeNullableSerializableElement(
            descriptor,
            7,
            TypeWordsUserAnswerSentenceDbSerializer,
            (value).typeWordsResult,
        )
        structure.encodeNullableSerializableElement(
            descriptor,
            8,
            ElneTecUserAnswerDbSerializer,
            (value).elneTecResult,
        )
        structure.encodeNullableSerializableElement(
            descriptor,
            9,
            InsertNumbersUserAnswerDbSerializer,
            (value).insertNumbersResult,
        )
        // Unlike its neighbours, this element's value comes from trueFalseAnswer rather than a
        // property ending in Result.
        structure.encodeNullableSerializableElement(
            descriptor,
            10,
            TrueFalseUserAnswerDbSerializer,
            (value).trueFalseAnswer,
        )
        structure.encodeNullableSerializableElement(
            descriptor,
            11,
            RemoveWordsUserAnswerDbSerializer,
            (value).removeWordsResult,
        )
        structure.endStructure(descriptor)
    }
}
