/*
 * Reads and writes ForLogInReward as a structure with one required Int element, sceneId. The
 * descriptor is built once, when the object initializes, and both deserialize and serialize
 * address the element as index 0 against it. Decoding collects the value and a bit mask of which
 * elements arrived, then hands both to the ForLogInReward(mask, sceneId) constructor.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

 object ForLogInRewardSerializer: GeneratedSerializer<ForLogInReward> {
    override val descriptor: SerialDescriptor

    init {
        // Passing this lets the descriptor take element serializers from childSerializers(), so
        // the count 1, the addElement calls and that array must stay in step.
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.navigation.NavigationArgs.ProfileScreen.OpenType.ForLogInReward",
            this, 1
        )
        // false declares sceneId required rather than optional.
        serialDescriptor.addElement("sceneId", false)
        descriptor = serialDescriptor
    }

    fun b() {}

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IntSerializer
        )
    }

    override fun deserialize(
        decoder: Decoder
    ): ForLogInReward {
        val serialDescriptor: SerialDescriptor = descriptor
        var sceneId: Int = 0
        var seenMask: Int = 0
        var isId: Boolean = true
        val composite: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        composite.decodeSequentially()
        // The loop takes elements in whatever order the format reports them and runs until
        // decodeElementIndex returns -1.
        while (isId) {
            val index: Int = composite.decodeElementIndex(descriptor)
            if (index != -1) {
                if (index == 0) {
                    sceneId = composite.decodeIntElement(descriptor, 0)
                    seenMask = seenMask or 1
                } else {
                    // Any index other than 0 or -1 aborts decoding with UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            } else {
                isId = false
            }
        }
        composite.endStructure(descriptor)
        // Example: input carrying sceneId 5 yields ForLogInReward(1, 5), while input with no
        // elements yields ForLogInReward(0, 0), with mask 0 recording that sceneId never arrived.
        return ForLogInReward(seenMask, sceneId)
    }


    override fun serialize(
        encoder: Encoder,
        value: ForLogInReward
    ) {
        val serialDescriptor: SerialDescriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        val elementEncoder: CompositeEncoder = composite
        // sceneId is written unconditionally, with no check for a default value.
        elementEncoder.encodeIntElement(descriptor, 0, value.sceneId)
        composite.endStructure(descriptor)
    }
}
