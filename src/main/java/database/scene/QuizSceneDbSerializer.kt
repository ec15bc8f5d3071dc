/*
 * Encodes and decodes a QuizSceneDb as a fifteen-element structure whose element indices follow
 * the constructor order: nine ints, the quiz transform, a nullable default title, a nullable media
 * file, the title and two flags. Decoding reads elements in whatever order the decoder reports,
 * keeps each in a local variable and sets one bit per index in a seen mask. After the structure
 * closes, any unset bit raises a missing field error before the object is built. Encoding hands
 * all fifteen elements to the encoder in index order.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package database.scene

import kotlinx.serialization.InternalSerializationApi
import app.mediafile.MediaFileModelDb
import app.mediafile.MediaFileModelDbSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer

@OptIn(InternalSerializationApi::class)
object QuizSceneDbSerializer : GeneratedSerializer<QuizSceneDb> {
    /**
     * Every element is marked non-optional, including defaultSceneTittle, so input must carry that
     * key even though the class gives it a null default and its value may be null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.prinolix.ed.database.adventure.scene.model.SceneModelDb.QuizSceneDb", this, 15).apply {
            addElement("sceneId", false)
            addElement("seasonId", false)
            addElement("episodeId", false)
            addElement("chapterId", false)
            addElement("order", false)
            addElement("chapterOrder", false)
            addElement("episodeOrder", false)
            addElement("seasonOrder", false)
            addElement("orderInEpisode", false)
            addElement("sceneTransform", false)
            addElement("defaultSceneTittle", false)
            addElement("sceneMediaFile", false)
            addElement("sceneTitle", false)
            addElement("isLastInChapter", false)
            addElement("isFirstInChapter", false)
        }

    /**
     * The descriptor takes its element types from this array, so entry i must match element i.
     * Entries 10 and 11 are wrapped in nullable so they admit null values.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        QuizSceneTransformDbSerializer,
        String.serializer().nullable,
        MediaFileModelDbSerializer.nullable,
        String.serializer(),
        Boolean.serializer(),
        Boolean.serializer()
    )

    override fun deserialize(decoder: Decoder): QuizSceneDb {
        val structure = decoder.beginStructure(descriptor)
        // Elements are always read by index below.
        structure.decodeSequentially()
        // Bit n (1 shl n) stands for element n. For example, sceneTransform at index 9 sets 0x200.
        var seen: Int = 0
        // These zero and false starting values are placeholders that reach the constructor only
        // once every bit confirms a decoded value.
        var sceneId: Int = 0
        var seasonId: Int = 0
        var episodeId: Int = 0
        var chapterId: Int = 0
        var order: Int = 0
        var chapterOrder: Int = 0
        var episodeOrder: Int = 0
        var seasonOrder: Int = 0
        var orderInEpisode: Int = 0
        // sceneTransform and sceneTitle start as null and are unwrapped with !! only after the
        // mask check shows that indices 9 and 12 were decoded.
        var sceneTransform: QuizSceneTransformDb? = null
        var defaultSceneTittle: String? = null
        var sceneMediaFile: MediaFileModelDb? = null
        var sceneTitle: String? = null
        var isLastInChapter: Boolean = false
        var isFirstInChapter: Boolean = false
        var done: Boolean = false
        // The loop ends only when decodeElementIndex returns -1. A key met twice is decoded again
        // and its later value wins, while its bit stays set.
        while (!done) {
            when (val index = structure.decodeElementIndex(descriptor)) {
                -1 -> {
                    done = true
                }
                0 -> {
                    sceneId = structure.decodeIntElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    seasonId = structure.decodeIntElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    episodeId = structure.decodeIntElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    chapterId = structure.decodeIntElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    order = structure.decodeIntElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    chapterOrder = structure.decodeIntElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    episodeOrder = structure.decodeIntElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    seasonOrder = structure.decodeIntElement(descriptor, 7)
                    seen = seen or 0x80
                }
                8 -> {
                    orderInEpisode = structure.decodeIntElement(descriptor, 8)
                    seen = seen or 0x100
                }
                9 -> {
                    sceneTransform = structure.decodeSerializableElement(descriptor, 9, QuizSceneTransformDbSerializer,  sceneTransform)
                    seen = seen or 0x200
                }
                10 -> {
                    // Reading through decodeNullableSerializableElement lets an explicit null
                    // through while still setting bit 0x400, so a null title counts as present.
                    defaultSceneTittle = structure.decodeNullableSerializableElement(descriptor, 10, String.serializer(),  defaultSceneTittle)
                    seen = seen or 0x400
                }
                11 -> {
                    // The media file works the same way: an explicit null sets 0x800 and leaves
                    // sceneMediaFile null.
                    sceneMediaFile = structure.decodeNullableSerializableElement(descriptor, 11, MediaFileModelDbSerializer,  sceneMediaFile)
                    seen = seen or 0x800
                }
                12 -> {
                    sceneTitle = structure.decodeStringElement(descriptor, 12)
                    seen = seen or 0x1000
                }
                13 -> {
                    isLastInChapter = structure.decodeBooleanElement(descriptor, 13)
                    seen = seen or 0x2000
                }
                14 -> {
                    isFirstInChapter = structure.decodeBooleanElement(descriptor, 14)
                    seen = seen or 0x4000
                }
                else ->
                    throw UnknownFieldException(index)
            }
        }
        structure.endStructure(descriptor)
        // All fifteen elements are required.
        if ((seen and 0x7fff) != 0x7fff) {
            // For example, input lacking sceneTitle ends with seen at 0x6fff, which differs from
            // 0x7fff, so decoding stops here and reports that element as missing.
            throwMissingFieldException(seen, 0x7fff, descriptor)
        }
        // All arguments are named, so their order here does not matter. Index order matters only
        // in the descriptor, childSerializers and the when branches.
        return QuizSceneDb(sceneId = sceneId, seasonId = seasonId, episodeId = episodeId,
             chapterId = chapterId, order = order, chapterOrder = chapterOrder,  episodeOrder = episodeOrder,
             seasonOrder = seasonOrder, orderInEpisode = orderInEpisode, sceneTransform = sceneTransform!!,
             defaultSceneTittle = defaultSceneTittle, sceneMediaFile = sceneMediaFile, sceneTitle = sceneTitle!!,
             isLastInChapter = isLastInChapter, isFirstInChapter = isFirstInChapter)
    }

    /**
     * Indices 0 to 14 are written in sequence with the same per-element serializers that
     * deserialize uses, so each field lands at the index it is read from.
     */
    override fun serialize(encoder: Encoder, obj: QuizSceneDb) {
        val structure = encoder.beginStructure(descriptor)
        structure.encodeIntElement(descriptor, 0, obj.sceneId)
        structure.encodeIntElement(descriptor, 1, obj.seasonId)
        structure.encodeIntElement(descriptor, 2, obj.episodeId)
        structure.encodeIntElement(descriptor, 3, obj.chapterId)
        structure.encodeIntElement(descriptor, 4, obj.order)
        structure.encodeIntElement(descriptor, 5, obj.chapterOrder)
        structure.encodeIntElement(descriptor, 6, obj.episodeOrder)
        structure.encodeIntElement(descriptor, 7, obj.seasonOrder)
        structure.encodeIntElement(descriptor, 8, obj.orderInEpisode)
        structure.encodeSerializableElement(descriptor, 9, QuizSceneTransformDbSerializer,  obj.sceneTransform)
        // This code writes both nullable elements even when they are null, and leaves it to the
        // format how a null is stored.
        structure.encodeNullableSerializableElement(descriptor, 10, String.serializer(),  obj.defaultSceneTittle)
        structure.encodeNullableSerializableElement(descriptor, 11, MediaFileModelDbSerializer,  obj.sceneMediaFile)
        structure.encodeStringElement(descriptor, 12, obj.sceneTitle)
        structure.encodeBooleanElement(descriptor, 13, obj.isLastInChapter)
        structure.encodeBooleanElement(descriptor, 14, obj.isFirstInChapter)
        structure.endStructure(descriptor)
    }
}
