/*
 * Reads and writes ProgressNetworkModel, a structure of five required keys: scenes, words,
 * quizzes, final_quizzes and content. The element serializers all come from
 * ProgressNetworkModel.serializers, indexed in the same order as the descriptor built in init, and
 * only final_quizzes is treated as possibly null. Decoding keeps untyped list locals plus a
 * five-bit seen mask and passes both to the model's constructor; encoding writes every key in
 * index order.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package progress.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable

internal object ProgressNetworkModelSerializer : GeneratedSerializer<ProgressNetworkModel> {
    override val descriptor: SerialDescriptor

    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.progress.model.ProgressNetworkModel", this, 5)
        serialDesc.addElement("scenes", false)
        serialDesc.addElement("words", false)
        serialDesc.addElement("quizzes", false)
        // Required like the others: a null value is accepted for this key, but the key itself must
        // be present.
        serialDesc.addElement("final_quizzes", false)
        serialDesc.addElement("content", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val list = ProgressNetworkModel.serializers
        // Only index 3 is wrapped with nullable, which must agree with the nullable decode and
        // encode calls used for that element below.
        return arrayOf(list[0], list[1], list[2], list[3].nullable, list[4])
    }

    fun b() {
    }

    override fun deserialize(decoder: Decoder): ProgressNetworkModel {
        val descriptor: SerialDescriptor = descriptor
        val struct: CompositeDecoder = decoder.beginStructure(descriptor)
        val list = ProgressNetworkModel.serializers
        struct.decodeSequentially()
        // One bit per element that was read; the constructor checks it for missing fields
        var seen = 0
        // Kept as List<*> because the element types come from the serializer table; the values are
        // passed on without further casts.
        var completedScenes: List<*>? = null
        var personalWords: List<*>? = null
        var quizProgressData: List<*>? = null
        var jaltaLorProgressData: List<*>? = null
        var scenesConfig: List<*>? = null
        var reading = true
        while (reading) {
            val index = struct.decodeElementIndex(descriptor)
            if (index == -1) {
                reading = false
            } else if (index == 0) {
                completedScenes = struct.decodeSerializableElement(descriptor, 0, list[0], completedScenes) as List<*>
                seen = seen or 1
            } else if (index == 1) {
                personalWords = struct.decodeSerializableElement(descriptor, 1, list[1], personalWords) as List<*>
                seen = seen or 2
            } else if (index == 2) {
                quizProgressData = struct.decodeSerializableElement(descriptor, 2, list[2], quizProgressData) as List<*>
                seen = seen or 4
            } else if (index == 3) {
                // decodeNullableSerializableElement takes list[3] without the nullable wrapper and
                // handles the null itself; an explicit null leaves jaltaLorProgressData null with
                // bit 8 set.
                jaltaLorProgressData =
                    struct.decodeNullableSerializableElement(descriptor, 3, list[3], jaltaLorProgressData) as List<*>?
                seen = seen or 8
            } else if (index == 4) {
                scenesConfig = struct.decodeSerializableElement(descriptor, 4, list[4], scenesConfig) as List<*>
                // Bits run 1, 2, 4, 8, 16 for indices 0 to 4, so a body with every key has seen =
                // 31; missing words alone gives 29.
                seen = seen or 16
            } else {
                throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor)
        // The local names differ from the keys (scenes becomes completedScenes, content becomes
        // scenesConfig); argument position, not the names, ties each value to its constructor
        // parameter.
        return ProgressNetworkModel(seen, completedScenes, personalWords, quizProgressData, jaltaLorProgressData, scenesConfig)
    }

    override fun serialize(encoder: Encoder, value: ProgressNetworkModel) {
        val descriptor: SerialDescriptor = descriptor
        val struct: CompositeEncoder = encoder.beginStructure(descriptor)
        val list = ProgressNetworkModel.serializers
        with(struct) {
            encodeSerializableElement(descriptor, 0, list[0], value.completedScenes)
            encodeSerializableElement(descriptor, 1, list[1], value.personalWords)
            encodeSerializableElement(descriptor, 2, list[2], value.quizProgressData)
            encodeNullableSerializableElement(descriptor, 3, list[3], value.jaltaLorProgressData)
            encodeSerializableElement(descriptor, 4, list[4], value.scenesConfig)
            struct.endStructure(descriptor)
        }
    }
}
