/*
 * Converts PracticeModelDb to and from a kotlinx.serialization format as a structure of fifteen
 * required elements: a practice info record, a task data record and thirteen lists. The descriptor
 * fixes each element's name and index. childSerializers, deserialize and serialize all pick
 * serializers by that same index: the PracticeInfoDb and TaskDataDb serializers are taken
 * directly, and the list serializers come from PracticeModelDb.serializers. deserialize collects
 * elements in any order into nullable locals and marks each in a 15-bit mask. Only after the mask
 * is full does it cast the lists to their element types and call the constructor in index order.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package adventure.scene.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import app.adventure.db.DalleRioGameDb
import app.adventure.db.ElneTecGameDb
import app.adventure.db.EruditeGameDb
import app.adventure.db.InsertNumbersGameDb
import app.adventure.db.InsertWordsGameDb
import app.adventure.db.MakeASentenceGameDb
import app.adventure.db.MillionaireGameDb
import app.adventure.db.RemoveWordsGameDb
import app.adventure.db.TrueFalseGameDb
import app.adventure.db.TypeWordsGameDb
import app.adventure.db.TypeWordsGameQuestionDb
import gamedescription.GameDescriptionDb
import practice2.PracticeFrameDb
import app.serial.PracticeInfoDb

import app.taskdata.TaskDataDb


/**
 * Serializer for [PracticeModelDb].
 */
@OptIn(InternalSerializationApi::class)
object PracticeModelDbSerializer : GeneratedSerializer<PracticeModelDb> {
    /**
     * The count 15 must equal the number of addElement calls. Their order sets indices 0 to 14,
     * which the when branches, the mask bits and the constructor argument order all depend on, so
     * moving or inserting an element means changing all of them together.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.prinolix.ed.database.adventure.scenecontent.model.PracticeModelDb",
                    this, 15).apply {
                // false marks an element as not optional, which is why a missing one fails the
                // mask check in deserialize instead of taking a default.
                addElement("practiceInfo", false)
                addElement("practiceFrames", false)
                addElement("descriptions", false)
                addElement("tasks", false)
                addElement("eruditeGamesData", false)
                addElement("millionaireGamesData", false)
                addElement("dalleRioGamesData", false)
                addElement("typeAnswerGamesData", false)
                addElement("makeASentenceGamesData", false)
                addElement("insertWordsGamesData", false)
                addElement("typeWordGamesData", false)
                addElement("insertSymbolGamesData", false)
                addElement("insertNumbersGamesData", false)
                addElement("trueFalseGamesData", false)
                addElement("removeWordsGamesData", false)
            }

    /**
     * The array order must match the descriptor. Entries 0 and 3 are the record serializers, and
     * the rest are PracticeModelDb.serializers at the same index. The !! makes a null entry at any
     * of those indices fail here.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            PracticeInfoDb.serializer(),
            PracticeModelDb.serializers[1]!!,
            PracticeModelDb.serializers[2]!!,
            TaskDataDb.serializer(),
            PracticeModelDb.serializers[4]!!,
            PracticeModelDb.serializers[5]!!,
            PracticeModelDb.serializers[6]!!,
            PracticeModelDb.serializers[7]!!,
            PracticeModelDb.serializers[8]!!,
            PracticeModelDb.serializers[9]!!,
            PracticeModelDb.serializers[10]!!,
            PracticeModelDb.serializers[11]!!,
            PracticeModelDb.serializers[12]!!,
            PracticeModelDb.serializers[13]!!,
            PracticeModelDb.serializers[14]!!
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PracticeModelDb {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = PracticeModelDb.serializers
        input.decodeSequentially()
        var seen = 0
        var practiceInfo: PracticeInfoDb? = null
        // The lists are held as List<Any?> because the stored serializers are typed
        // KSerializer<Any>. They get their concrete element types only when the object is built.
        var practiceFrames: List<Any?>? = null
        var descriptions: List<Any?>? = null
        var tasks: TaskDataDb? = null
        var eruditeGamesData: List<Any?>? = null
        var millionaireGamesData: List<Any?>? = null
        var dalleRioGamesData: List<Any?>? = null
        var typeAnswerGamesData: List<Any?>? = null
        var makeASentenceGamesData: List<Any?>? = null
        var insertWordsGamesData: List<Any?>? = null
        var typeWordGamesData: List<Any?>? = null
        var insertSymbolGamesData: List<Any?>? = null
        var insertNumbersGamesData: List<Any?>? = null
        var trueFalseGamesData: List<Any?>? = null
        var removeWordsGamesData: List<Any?>? = null

        var input2 = true
        while (input2) {
            // Indices arrive in whatever order the decoder reports. DECODE_DONE ends the loop, and
            // any other index outside 0 to 14 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> input2 = false
                0 -> {
                    // Elements 0 and 3 use the record types' own serializer(), so unlike the list
                    // elements they need no cast.
                    practiceInfo = input.decodeSerializableElement(descriptor, 0, PracticeInfoDb.serializer(),
                            practiceInfo)
                    // Element i sets bit 1 shl i: index 0 gives 0x1, index 4 gives 0x10, and index
                    // 14 gives 0x4000. Decoding the same index twice sets the same bit again and
                    // reassigns the variable.
                    seen = seen or 0x1
                }
                1 -> {
                    practiceFrames = input.decodeSerializableElement(descriptor, 1, serializers[1]!!,
                            practiceFrames) as List<Any?>
                    seen = seen or 0x2
                }
                2 -> {
                    descriptions = input.decodeSerializableElement(descriptor, 2, serializers[2]!!, descriptions)
                            as List<Any?>
                    seen = seen or 0x4
                }
                3 -> {
                    // tasks is decoded with TaskDataDb.serializer() here and encoded with the same
                    // call in serialize, which keeps both directions in step.
                    tasks = input.decodeSerializableElement(descriptor, 3, TaskDataDb.serializer(), tasks)
                    seen = seen or 0x8
                }
                4 -> {
                    eruditeGamesData = input.decodeSerializableElement(descriptor, 4, serializers[4]!!,
                            eruditeGamesData) as List<Any?>
                    seen = seen or 0x10
                }
                5 -> {
                    millionaireGamesData = input.decodeSerializableElement(descriptor, 5, serializers[5]!!,
                            millionaireGamesData) as List<Any?>
                    seen = seen or 0x20
                }
                6 -> {
                    dalleRioGamesData = input.decodeSerializableElement(descriptor, 6, serializers[6]!!,
                            dalleRioGamesData) as List<Any?>
                    seen = seen or 0x40
                }
                7 -> {
                    // Element 7, typeAnswerGamesData, is later cast to
                    // List<TypeWordsGameQuestionDb>, not to the List<TypeWordsGameDb> used for
                    // element 10.
                    typeAnswerGamesData = input.decodeSerializableElement(descriptor, 7, serializers[7]!!,
                            typeAnswerGamesData) as List<Any?>
                    seen = seen or 0x80
                }
                8 -> {
                    makeASentenceGamesData = input.decodeSerializableElement(descriptor, 8, serializers[8]!!,
                            makeASentenceGamesData) as List<Any?>
                    seen = seen or 0x100
                }
                9 -> {
                    insertWordsGamesData = input.decodeSerializableElement(descriptor, 9, serializers[9]!!,
                            insertWordsGamesData) as List<Any?>
                    seen = seen or 0x200
                }
                10 -> {
                    typeWordGamesData = input.decodeSerializableElement(descriptor, 10, serializers[10]!!,
                            typeWordGamesData) as List<Any?>
                    seen = seen or 0x400
                }
                11 -> {
                    // Element 11, insertSymbolGamesData, is later cast to List<ElneTecGameDb>.
                    insertSymbolGamesData = input.decodeSerializableElement(descriptor, 11, serializers[11]!!,
                            insertSymbolGamesData) as List<Any?>
                    seen = seen or 0x800
                }
                12 -> {
                    insertNumbersGamesData = input.decodeSerializableElement(descriptor, 12, serializers[12]!!,
                            insertNumbersGamesData) as List<Any?>
                    seen = seen or 0x1000
                }
                13 -> {
                    trueFalseGamesData = input.decodeSerializableElement(descriptor, 13, serializers[13]!!,
                            trueFalseGamesData) as List<Any?>
                    seen = seen or 0x2000
                }
                14 -> {
                    // Element 14 is the last index and sets the highest bit, 0x4000.
                    removeWordsGamesData = input.decodeSerializableElement(descriptor, 14, serializers[14]!!,
                            removeWordsGamesData) as List<Any?>
                    seen = seen or 0x4000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // all fifteen elements are required
        if ((seen and 0x7fff) != 0x7fff) {
            // 0x7fff has bits 0 to 14 set, one per element. Example: if only tasks is absent, seen
            // is 0x7fff minus 0x8, which is 0x7ff7, so the test fails and the exception reports
            // the element for the missing bit 0x8.
            throwMissingFieldException(seen, 0x7fff, descriptor)
        }
        // Arguments are passed in element index order, and after the mask check every !! succeeds.
        // Because of type erasure, the list casts are not checked against element types at
        // runtime.
        return PracticeModelDb(practiceInfo!!, practiceFrames!! as List<PracticeFrameDb>, descriptions!! as List<GameDescriptionDb>, tasks!!, eruditeGamesData!! as List<EruditeGameDb>,
                millionaireGamesData!! as List<MillionaireGameDb>, dalleRioGamesData!! as List<DalleRioGameDb>, typeAnswerGamesData!! as List<TypeWordsGameQuestionDb>, makeASentenceGamesData!! as List<MakeASentenceGameDb>,
                insertWordsGamesData!! as List<InsertWordsGameDb>, typeWordGamesData!! as List<TypeWordsGameDb>, insertSymbolGamesData!! as List<ElneTecGameDb>, insertNumbersGamesData!! as List<InsertNumbersGameDb>,
                trueFalseGamesData!! as List<TrueFalseGameDb>, removeWordsGamesData!! as List<RemoveWordsGameDb>)
    }

    /**
     * Writes all fifteen elements in index order, using the same serializers that deserialize
     * reads with.
     */
    override fun serialize(encoder: Encoder, value: PracticeModelDb) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, PracticeInfoDb.serializer(), value.practiceInfo)
        output.encodeSerializableElement(descriptor, 1, PracticeModelDb.serializers[1]!!, value.practiceFrames)
        output.encodeSerializableElement(descriptor, 2, PracticeModelDb.serializers[2]!!, value.descriptions)
        output.encodeSerializableElement(descriptor, 3, TaskDataDb.serializer(), value.tasks)
        output.encodeSerializableElement(descriptor, 4, PracticeModelDb.serializers[4]!!, value.eruditeGamesData)
        output.encodeSerializableElement(descriptor, 5, PracticeModelDb.serializers[5]!!, value.millionaireGamesData)
        output.encodeSerializableElement(descriptor, 6, PracticeModelDb.serializers[6]!!, value.dalleRioGamesData)
        output.encodeSerializableElement(descriptor, 7, PracticeModelDb.serializers[7]!!, value.typeAnswerGamesData)
        output.encodeSerializableElement(descriptor, 8, PracticeModelDb.serializers[8]!!,
                value.makeASentenceGamesData)
        output.encodeSerializableElement(descriptor, 9, PracticeModelDb.serializers[9]!!, value.insertWordsGamesData)
        output.encodeSerializableElement(descriptor, 10, PracticeModelDb.serializers[10]!!, value.typeWordGamesData)
        output.encodeSerializableElement(descriptor, 11, PracticeModelDb.serializers[11]!!,
                value.insertSymbolGamesData)
        output.encodeSerializableElement(descriptor, 12, PracticeModelDb.serializers[12]!!,
                value.insertNumbersGamesData)
        output.encodeSerializableElement(descriptor, 13, PracticeModelDb.serializers[13]!!, value.trueFalseGamesData)
        output.encodeSerializableElement(descriptor, 14, PracticeModelDb.serializers[14]!!,
                value.removeWordsGamesData)
        // endStructure closes the structure opened by beginStructure and must follow the last
        // element.
        output.endStructure(descriptor)
    }
}
