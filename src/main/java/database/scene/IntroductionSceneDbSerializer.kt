/*
 * Reads and writes IntroductionSceneDb as an 11-element structure for kotlinx.serialization
 * formats. Element indices 0 to 10 come from the order of the addElement calls. childSerializers,
 * the decode branches and the encode calls all rely on those indices, so reordering one means
 * reordering all. deserialize tracks each decoded element in a bitmask, and the
 * IntroductionSceneDb secondary constructor turns any gap in it into a MissingFieldException.
 * serialize emits every element, always in index order.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package database.scene

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
@OptIn(InternalSerializationApi::class)
object IntroductionSceneDbSerializer : GeneratedSerializer<IntroductionSceneDb> {

    /**
     * This name identifies the subclass when a sealed or polymorphic format writes or reads a type
     * tag, so it must stay stable for existing data.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.prinolix.ed.database.adventure.scene.model.SceneModelDb.IntroductionSceneDb",
        this,
        11
    ).apply {
        // The false argument marks each element as required, which matches the full-mask check in
        // the constructor.
        addElement("sceneId", false)
        addElement("seasonId", false)
        addElement("episodeId", false)
        addElement("chapterId", false)
        addElement("order", false)
        // The only nested object; both directions handle it with IntroSceneTransformDbSerializer.
        addElement("sceneTransform", false)
        addElement("chapterOrder", false)
        addElement("episodeOrder", false)
        addElement("seasonOrder", false)
        addElement("orderInEpisode", false)
        addElement("defaultSceneTittle", false)
    }

    /**
     * Entry i is the serializer for element i; the last is nullable because the title may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        IntroSceneTransformDbSerializer,
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        String.serializer().nullable
    )

    /**
     * IntroductionSceneDb is not generic, so there are no type-parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    override fun deserialize(
        decoder: Decoder,
    ): IntroductionSceneDb {
        val descriptor = descriptor
        var input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        var chapterOrder = 0
        var episodeOrder = 0
        var defaultSceneTittle: String? = null
        var chapterId = 0
        var episodeId = 0
        var order = 0
        var orderInEpisode = 0
        // These defaults are placeholders only; a value that was never decoded leaves its bit
        // clear and makes construction fail.
        var sceneId = 0
        var sceneTransform: IntroSceneTransformDb? = null
        var seasonId = 0
        var seasonOrder = 0
        var decodingIteration = true
        // Records decoded elements as bits: sceneId is 0x1, sceneTransform 0x20 and the title
        // 0x400, so all eleven together give 0x7ff.
        var iterationsPerCpu = 0
        var computedDecode: Int
        do {
            // Elements can arrive in any order; -1 stops the loop, and an index with no branch
            // raises UnknownFieldException.
            computedDecode = input.decodeElementIndex(descriptor)
            when (computedDecode) {
                -1 -> decodingIteration = false
                0 -> {
                    sceneId = input.decodeIntElement(descriptor, 0).also {
                        iterationsPerCpu = 1 or iterationsPerCpu
                    }
                }

                1 -> {
                    seasonId = input.decodeIntElement(descriptor, 1).also {
                        iterationsPerCpu = 2 or iterationsPerCpu
                    }
                }

                2 -> {
                    episodeId = input.decodeIntElement(descriptor, 2).also {
                        iterationsPerCpu = 4 or iterationsPerCpu
                    }
                }

                3 -> {
                    chapterId = input.decodeIntElement(descriptor, 3).also {
                        iterationsPerCpu = 8 or iterationsPerCpu
                    }
                }

                4 -> {
                    order = input.decodeIntElement(descriptor, 4).also { iterationsPerCpu = 0x10 or iterationsPerCpu }
                }

                // The earlier sceneTransform is supplied as the previous value, so a repeated key
                // goes through the format's merge-or-replace handling.
                5 -> {
                    sceneTransform = (input.decodeSerializableElement(
                        descriptor,
                        5,
                        IntroSceneTransformDbSerializer,
                        sceneTransform
                    ) as IntroSceneTransformDb?)
                        .also { iterationsPerCpu = 0x20 or iterationsPerCpu }
                }

                6 -> {
                    chapterOrder = input.decodeIntElement(descriptor, 6).also { iterationsPerCpu = 0x40 or iterationsPerCpu }
                }

                7 -> {
                    episodeOrder = input.decodeIntElement(descriptor, 7).also {
                        iterationsPerCpu = 0x80 or iterationsPerCpu
                    }
                }

                8 -> {
                    seasonOrder = input.decodeIntElement(descriptor, 8).also {
                        iterationsPerCpu = 0x100 or iterationsPerCpu
                    }
                }

                9 -> {
                    orderInEpisode = input.decodeIntElement(descriptor, 9).also { iterationsPerCpu = 0x200 or iterationsPerCpu }
                }

                // A null title is valid and still counts as seen; only a missing key leaves bit
                // 0x400 clear.
                10 -> {
                    defaultSceneTittle = (input.decodeNullableSerializableElement(descriptor, 10, String.serializer(), defaultSceneTittle) as String?).also {
                        iterationsPerCpu = 0x400 or iterationsPerCpu
                    }
                }

                else -> throw UnknownFieldException(computedDecode)
            }
        } while (decodingIteration)
        input.endStructure(descriptor)
        // The mask is checked against 2047 inside the constructor before the non-null transform is
        // required.
        return IntroductionSceneDb(
            iterationsPerCpu,
            sceneId,
            seasonId,
            episodeId,
            chapterId,
            order,
            sceneTransform,
            chapterOrder,
            episodeOrder,
            seasonOrder,
            orderInEpisode,
            defaultSceneTittle
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: IntroductionSceneDb
    ) {
        val descriptor = descriptor
        // Writes elements 0 to 10 strictly in index order, using the indices the descriptor
        // defines.
        val compositeOutputEncoder = encoder.beginStructure(descriptor)
        (compositeOutputEncoder as CompositeEncoder).encodeIntElement(descriptor, 0, value.sceneId)
        compositeOutputEncoder.encodeIntElement(descriptor, 1, value.seasonId)
        compositeOutputEncoder.encodeIntElement(descriptor, 2, value.episodeId)
        compositeOutputEncoder.encodeIntElement(descriptor, 3, value.chapterId)
        compositeOutputEncoder.encodeIntElement(descriptor, 4, value.order)
        // Using IntroSceneTransformDbSerializer here matches the decode side, so a written
        // transform reads back the same way.
        compositeOutputEncoder.encodeSerializableElement(
            descriptor,
            5,
            IntroSceneTransformDbSerializer,
            value.sceneTransform
        )
        compositeOutputEncoder.encodeIntElement(descriptor, 6, value.chapterOrder)
        compositeOutputEncoder.encodeIntElement(descriptor, 7, value.episodeOrder)
        compositeOutputEncoder.encodeIntElement(descriptor, 8, value.seasonOrder)
        compositeOutputEncoder.encodeIntElement(descriptor, 9, value.orderInEpisode)
        // The nullable encode allows a null title to be written instead of failing.
        compositeOutputEncoder.encodeNullableSerializableElement(
            descriptor,
            10,
            String.serializer(),
            value.defaultSceneTittle
        )
        // Ends the structure opened by beginStructure; each beginStructure needs this matching
        // call.
        compositeOutputEncoder.endStructure(descriptor)
    }
}
