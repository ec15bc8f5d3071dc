/*
 * Encodes and decodes SceneContentNetwork by hand through kotlinx.serialization's internal
 * generated-serializer API, which the file-level opt-in and suppressions make reachable. A
 * nine-element descriptor fixes the index of each property. Serialize writes those indices in
 * order. Deserialize reads them in whatever order the decoder reports and records each one in a
 * bitmask, then raises a missing-field error unless all nine bits are set.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.scene.network

import app.model2.DialogueModelNetwork
import app.model2.DialogueModelNetworkSerializer
import app.model2.InfoModelNetwork
import app.model2.InfoModelNetworkSerializer
import app.model2.IntroductionModelNetwork
import app.model2.IntroductionModelNetworkSerializer
import app.model2.MotivationModelNetwork
import app.model2.MotivationModelNetworkSerializer
import app.model2.SummaryModelNetwork
import app.model2.SummaryModelNetworkSerializer
import app.model2.WelcomeModelNetwork
import app.model2.WelcomeModelNetworkSerializer
import app.quiz.model.PracticeModelNetwork
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import theory.network.TheoryModelNetwork

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object SceneContentNetworkSerializer : GeneratedSerializer<SceneContentNetwork> {
    /**
     * The order of these addElement calls fixes indices 0 to 8, which serialize, deserialize and
     * childSerializers must match. Passing false marks every element as non-optional, and
     * deserialize enforces this by requiring each element, even a null one, to appear in the
     * input.
     */
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.scene.model.SceneContentNetwork", this, 9).apply {
        addElement("id", false)
        addElement("info", false)
        addElement("summary", false)
        addElement("introduction", false)
        addElement("theory", false)
        addElement("welcome", false)
        addElement("practice", false)
        addElement("motivation", false)
        addElement("dialogue", false)
    }

    /**
     * Returns one serializer per descriptor element in index order. The nullable wrappers match
     * the nullable properties, while practice at index 6 is used unwrapped because its list is
     * non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = SceneContentNetwork.childSerializers
        return arrayOf(
            Int.serializer(),
            InfoModelNetworkSerializer.nullable,
            SummaryModelNetworkSerializer.nullable,
            IntroductionModelNetworkSerializer.nullable,
            (serializers[4] as KSerializer<List<TheoryModelNetwork>>).nullable,
            WelcomeModelNetworkSerializer.nullable,
            serializers[6]!!,
            MotivationModelNetworkSerializer.nullable,
            DialogueModelNetworkSerializer.nullable
        )
    }

    /**
     * Writes all nine elements in index order. The nullable ones go through
     * encodeNullableSerializableElement, which accepts a null value.
     */
    override fun serialize(encoder: Encoder, value: SceneContentNetwork) = encoder.beginStructure(descriptor).run {
        encodeIntElement(descriptor, 0, value.id)
        encodeNullableSerializableElement(descriptor, 1, InfoModelNetworkSerializer, value.info)
        encodeNullableSerializableElement(descriptor, 2, SummaryModelNetworkSerializer, value.summary)
        encodeNullableSerializableElement(descriptor, 3, IntroductionModelNetworkSerializer, value.introduction)
        encodeNullableSerializableElement(descriptor, 4, SceneContentNetwork.childSerializers[4] as KSerializer<List<TheoryModelNetwork>>, value.theory)
        encodeNullableSerializableElement(descriptor, 5, WelcomeModelNetworkSerializer, value.welcome)
        encodeSerializableElement(descriptor, 6, SceneContentNetwork.childSerializers[6] as KSerializer<List<PracticeModelNetwork>>, value.practice)
        encodeNullableSerializableElement(descriptor, 7, MotivationModelNetworkSerializer, value.motivation)
        encodeNullableSerializableElement(descriptor, 8, DialogueModelNetworkSerializer, value.dialogue)
        endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder) = decoder.beginStructure(descriptor).run {
        // The result of this call is not used, so decoding always goes through the index loop
        // below.
        decodeSequentially()
        var id = 0
        var info: InfoModelNetwork? = null
        var summary: SummaryModelNetwork? = null
        var introduction: IntroductionModelNetwork? = null
        var theory: List<TheoryModelNetwork>? = null
        var welcome: WelcomeModelNetwork? = null
        var practice: List<PracticeModelNetwork>? = null
        var motivation: MotivationModelNetwork? = null
        var dialogue: DialogueModelNetwork? = null
        // Bit i is set once element i has been read. For example, reading only id, info and
        // practice gives 0x1 or 0x2 or 0x40 = 0x43.
        var seen = 0

        var read = true
        while (read) {
            // Indices arrive in the order the decoder finds them. -1 ends the loop, and any index
            // outside 0 to 8 raises UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    id = decodeIntElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    // The value read so far is passed as the previous value. If an element
                    // repeats, the assignment keeps the later result.
                    info = decodeNullableSerializableElement(descriptor, 1, InfoModelNetworkSerializer, info)
                    seen = seen or 0x2
                }
                2 -> {
                    summary = decodeNullableSerializableElement(descriptor, 2, SummaryModelNetworkSerializer, summary)
                    seen = seen or 0x4
                }
                3 -> {
                    introduction = decodeNullableSerializableElement(descriptor, 3, IntroductionModelNetworkSerializer, introduction)
                    seen = seen or 0x8
                }
                4 -> {
                    // Theory is decoded with the companion's list serializer inside a nullable
                    // decode, so an explicit null leaves it null. Practice at index 6 uses a
                    // non-nullable decode instead.
                    theory = decodeNullableSerializableElement(descriptor, 4, SceneContentNetwork.childSerializers[4] as KSerializer<List<TheoryModelNetwork>>, theory)
                    seen = seen or 0x10
                }
                5 -> {
                    welcome = decodeNullableSerializableElement(descriptor, 5, WelcomeModelNetworkSerializer, welcome)
                    seen = seen or 0x20
                }
                6 -> {
                    practice = decodeSerializableElement(descriptor, 6, SceneContentNetwork.childSerializers[6] as KSerializer<List<PracticeModelNetwork>>, practice)
                    seen = seen or 0x40
                }
                7 -> {
                    motivation = decodeNullableSerializableElement(descriptor, 7, MotivationModelNetworkSerializer, motivation)
                    seen = seen or 0x80
                }
                8 -> {
                    dialogue = decodeNullableSerializableElement(descriptor, 8, DialogueModelNetworkSerializer, dialogue)
                    seen = seen or 0x100
                }
                -1 -> read = false
                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure runs before the missing-field check, so the whole structure has been
        // consumed when the error is raised.
        endStructure(descriptor)
        // All nine elements are required.
        if ((seen and 0x1ff) != 0x1ff) {
            // For example, input without dialogue leaves seen at 0xff. Since 0xff and 0x1ff is
            // 0xff rather than 0x1ff, the exception is raised, and it receives both masks to work
            // out which elements are missing.
            throwMissingFieldException(seen, 0x1ff, descriptor)
        }
        // Reaching this point means bit 0x40 was set, so decodeSerializableElement assigned
        // practice and the non-null assertion holds.
        SceneContentNetwork(
            id = id,
            info = info,
            summary = summary,
            introduction = introduction,
            theory = theory,
            welcome = welcome,
            practice = practice!!,
            motivation = motivation,
            dialogue = dialogue
        )
    }
}
