/*
 * Converts the answer container to and from a 12-element structure: an Int gameType that is always
 * required, plus eleven optional nullable answer slots. Element indices tie together the
 * addElement order, the childSerializers array, the decode branches and the encode lines. Adding
 * or reordering a slot therefore means changing all four, plus elementsCount. Decoding collects
 * whatever slots arrive, leaves absent ones null, and fails only when gameType is missing.
 * Encoding writes gameType and each slot that is non-null or that the format asks to write as a
 * default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.quiz.answers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/** Serializer for [UserAnswerModelNetwork] */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object UserAnswerModelSerializer : GeneratedSerializer<UserAnswerModelNetwork> {
    /**
     * elementsCount 12 must equal the number of addElement calls; each call's position becomes its
     * index, so "gameType" is 0 and "removeWords" is 11.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.prinolix.ed.network.api.scene.model.gameresult.UserAnswerModelNetwork",
        generatedSerializer = this,
        elementsCount = 12
    ).apply {
        addElement("gameType", false)
        // true marks the answer slots as optional, so an absent key is not an error and the slot
        // keeps its null starting value; the wire keys lack the Result suffix that the model's
        // constructor parameters carry.
        addElement("erudite", true)
        addElement("millionaire", true)
        addElement("dalleRio", true)
        addElement("typeAnswer", true)
        addElement("makeASentence", true)
        addElement("insertWords", true)
        addElement("typeWords", true)
        addElement("elneTec", true)
        addElement("insertNumbers", true)
        addElement("trueFalse", true)
        addElement("removeWords", true)
    }

    /**
     * Entries are in index order; each nested answer serializer is wrapped with nullable so the
     * descriptor reports the slot as nullable, while gameType stays a plain Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        EruditeAnswerSerializer.nullable,
        MillionaireAnswerSerializer.nullable,
        DalleRioUserAnswersChoicesNetworkSerializer.nullable,
        TypeAnswerAnswersSerializer.nullable,
        MakeASentenceUserAnswersChoicesNetworkSerializer.nullable,
        InsertWordsUserAnswersSentenceNetworkSerializer.nullable,
        TypeWordsUserAnswersSentenceNetworkSerializer.nullable,
        ElneTecAnswersSerializer.nullable,
        InsertNumbersAnswersSerializer.nullable,
        TrueFalseAnswerSerializer.nullable,
        RemoveWordsAnswersSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): UserAnswerModelNetwork {
        val serialDesc = descriptor
        return decoder.beginStructure(serialDesc).run {
            // gameType's 0 never reaches the model, because the mask check throws when gameType is
            // absent; the null of an absent slot does reach the model and means that slot was not
            // sent.
            var gameType = 0
            var erudite: EruditeUserAnswerNetwork? = null
            var millionaire: MillionaireUserAnswerNetwork? = null
            var dalleRio: DalleRioUserAnswersChoicesNetwork? = null
            var typeAnswer: TypeAnswerUserAnswersNetwork? = null
            var makeASentence: MakeASentenceUserAnswersChoicesNetwork? = null
            var insertWords: InsertWordsUserAnswersSentenceNetwork? = null
            var typeWords: TypeWordsUserAnswersSentenceNetwork? = null
            var elneTec: ElneTecUserAnswersNetwork? = null
            var insertNumbers: InsertNumbersUserAnswersNetwork? = null
            var trueFalse: TrueFalseUserAnswersNetwork? = null
            var removeWords: RemoveWordsUserAnswersNetwork? = null
            // Bit i records that element i was read: for example, gameType plus millionaire gives
            // 0b101, and elneTec at index 8 adds 0b100000000, which is 256.
            var attributeFlag = 0

            // The result is not used; elements are always read by index.
            decodeSequentially()

            loopElements@ while (true) {
                when (val element = decodeElementIndex(serialDesc)) {
                    0 -> { gameType = decodeIntElement(serialDesc, 0); attributeFlag = attributeFlag or 0b00000001 }
                    // decodeNullableSerializableElement accepts an explicit null for the slot as
                    // well as a nested object, and is given the value read so far when a key
                    // repeats.
                    1 -> { erudite = decodeNullableSerializableElement(serialDesc, 1, EruditeAnswerSerializer, erudite); attributeFlag = attributeFlag or 0b00000010 }
                    2 -> { millionaire = decodeNullableSerializableElement(serialDesc, 2, MillionaireAnswerSerializer, millionaire); attributeFlag = attributeFlag or 0b00000100 }
                    3 -> { dalleRio = decodeNullableSerializableElement(serialDesc, 3, DalleRioUserAnswersChoicesNetworkSerializer, dalleRio); attributeFlag = attributeFlag or 0b00001000 }
                    4 -> { typeAnswer = decodeNullableSerializableElement(serialDesc, 4, TypeAnswerAnswersSerializer, typeAnswer); attributeFlag = attributeFlag or 0b00010000 }
                    5 -> { makeASentence = decodeNullableSerializableElement(serialDesc, 5, MakeASentenceUserAnswersChoicesNetworkSerializer, makeASentence); attributeFlag = attributeFlag or 0b00100000 }
                    6 -> { insertWords = decodeNullableSerializableElement(serialDesc, 6, InsertWordsUserAnswersSentenceNetworkSerializer, insertWords); attributeFlag = attributeFlag or 0b01000000 }
                    7 -> { typeWords = decodeNullableSerializableElement(serialDesc, 7, TypeWordsUserAnswersSentenceNetworkSerializer, typeWords); attributeFlag = attributeFlag or 0b10000000 }
                    8 -> { elneTec = decodeNullableSerializableElement(serialDesc, 8, ElneTecAnswersSerializer, elneTec); attributeFlag = attributeFlag or 0b100000000 }
                    9 -> { insertNumbers = decodeNullableSerializableElement(serialDesc, 9, InsertNumbersAnswersSerializer, insertNumbers); attributeFlag = attributeFlag or 0b1000000000 }
                    10 -> { trueFalse = decodeNullableSerializableElement(serialDesc, 10, TrueFalseAnswerSerializer, trueFalse); attributeFlag = attributeFlag or 0b10000000000 }
                    11 -> { removeWords = decodeNullableSerializableElement(serialDesc, 11, RemoveWordsAnswersSerializer, removeWords); attributeFlag = attributeFlag or 0b100000000000 }
                    CompositeDecoder.DECODE_DONE -> break@loopElements
                    else -> throw UnknownFieldException(element)
                }
            }
            // Only bit 0 is tested, with mask 1: input holding erudite but no gameType gives 0b10,
            // and 0b10 and 1 is 0, so throwMissingFieldException fires.
            endStructure(serialDesc)
            // Only the game type element is required.
            if (1 != (attributeFlag and 1)) throwMissingFieldException(attributeFlag, 1, serialDesc)
            // Slots are passed through as decoded, so several may be non-null at once, and none of
            // them is matched against gameType here.
            UserAnswerModelNetwork(
                gameType = gameType,
                eruditeResult = erudite,
                millionaireResult = millionaire,
                dalleRioResult = dalleRio,
                typeAnswerResult = typeAnswer,
                makeASentenceResult = makeASentence,
                insertWordsResult = insertWords,
                typeWordsResult = typeWords,
                elneTecResult = elneTec,
                insertNumbersResult = insertNumbers,
                trueFalseResult = trueFalse,
                removeWordsResult = removeWords
            )
        }
    }

    /**
     * Mirrors the descriptor indices: gameType is written every time, as a required element, and
     * each slot follows in index order.
     */
    override fun serialize(encoder: Encoder, value: UserAnswerModelNetwork) {
        val serialDesc = descriptor
        encoder.beginStructure(serialDesc).apply {
            encodeIntElement(serialDesc, 0, value.gameType)
            // A null slot is skipped unless shouldEncodeElementDefault says the format writes
            // defaults (in Json, the encodeDefaults setting), in which case it is written as an
            // explicit null; with that setting off and only eruditeResult set, the output holds
            // gameType and erudite alone.
            if (shouldEncodeElementDefault(serialDesc, 1) || value.eruditeResult != null) encodeNullableSerializableElement(serialDesc, 1, EruditeAnswerSerializer, value.eruditeResult)
            if (shouldEncodeElementDefault(serialDesc, 2) || value.millionaireResult != null) encodeNullableSerializableElement(serialDesc, 2, MillionaireAnswerSerializer, value.millionaireResult)
            if (shouldEncodeElementDefault(serialDesc, 3) || value.dalleRioResult != null) encodeNullableSerializableElement(serialDesc, 3, DalleRioUserAnswersChoicesNetworkSerializer, value.dalleRioResult)
            if (shouldEncodeElementDefault(serialDesc, 4) || value.typeAnswerResult != null) encodeNullableSerializableElement(serialDesc, 4, TypeAnswerAnswersSerializer, value.typeAnswerResult)
            if (shouldEncodeElementDefault(serialDesc, 5) || value.makeASentenceResult != null) encodeNullableSerializableElement(serialDesc, 5, MakeASentenceUserAnswersChoicesNetworkSerializer, value.makeASentenceResult)
            if (shouldEncodeElementDefault(serialDesc, 6) || value.insertWordsResult != null) encodeNullableSerializableElement(serialDesc, 6, InsertWordsUserAnswersSentenceNetworkSerializer, value.insertWordsResult)
            if (shouldEncodeElementDefault(serialDesc, 7) || value.typeWordsResult != null) encodeNullableSerializableElement(serialDesc, 7, TypeWordsUserAnswersSentenceNetworkSerializer, value.typeWordsResult)
            // The same rule holds for every slot, so a slot omitted here is read back as null by
            // deserialize, and absent and null stay equivalent on a round trip.
            if (shouldEncodeElementDefault(serialDesc, 8) || value.elneTecResult != null) encodeNullableSerializableElement(serialDesc, 8, ElneTecAnswersSerializer, value.elneTecResult)
            if (shouldEncodeElementDefault(serialDesc, 9) || value.insertNumbersResult != null) encodeNullableSerializableElement(serialDesc, 9, InsertNumbersAnswersSerializer, value.insertNumbersResult)
            if (shouldEncodeElementDefault(serialDesc, 10) || value.trueFalseResult != null) encodeNullableSerializableElement(serialDesc, 10, TrueFalseAnswerSerializer, value.trueFalseResult)
            if (shouldEncodeElementDefault(serialDesc, 11) || value.removeWordsResult != null) encodeNullableSerializableElement(serialDesc, 11, RemoveWordsAnswersSerializer, value.removeWordsResult)
            // endStructure closes the structure only after all twelve possible elements have been
            // considered.
            endStructure(serialDesc)
        }
    }
}
