/*
 * Reads and writes ProfileScreenArgs as a structure of two optional elements: argName, a String at
 * index 0, and openType, a RewardTarget at index 1. Decoding gathers whichever elements arrive,
 * plus a presence mask, and passes them to the ProfileScreenArgs(mask, argName, openType)
 * constructor. Encoding calls NavigationArgs.writeSelf first and then writes openType itself,
 * leaving it out when it equals ForLogInRewardScene.INSTANCE unless the format asks for defaults.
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

 object ProfileScreenSerializer : GeneratedSerializer<ProfileScreenArgs> {
    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.prinolix.ed.navigation.NavigationArgs.ProfileScreen",
            this,
            2
        )
        // Both elements are declared optional (true), so input lacking either one still decodes,
        // and the mask shows which ones were present.
        serialDescriptor.addElement("argName", true)
        serialDescriptor.addElement("openType", true)
        descriptor = serialDescriptor
    }

    fun b() {}

    override fun childSerializers(): Array<KSerializer<*>> {
        // typeRef[1]!! throws NullPointerException if that slot of
        // ProfileScreenArgs.childSerializers is null.
        val typeRef = ProfileScreenArgs.childSerializers
        return arrayOf(
            StringSerializer, typeRef[1]!!
        )
    }

    override fun deserialize(
        decoder: Decoder
    ): ProfileScreenArgs {
        val serialDescriptor: SerialDescriptor = descriptor
        // Both values start null and stay null for any element the input omits.
        var openType: RewardTarget? = null
        var argName: String? = null
        var isId: Boolean = true
        var seenMask: Int = 0
        val composite: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        val typeRef: Array<out KSerializer<*>?> =
            ProfileScreenArgs.childSerializers
        composite.decodeSequentially()
        while (isId) {
            val index: Int = composite.decodeElementIndex(descriptor)
            if (index != -1) {
                if (index == 0) {
                    argName = composite.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                } else if (index == 1) {
                    // The unchecked cast relies on slot 1 of ProfileScreenArgs.childSerializers
                    // producing RewardTarget values.
                    openType = composite.decodeSerializableElement(descriptor, 1, typeRef[1] as KSerializer<RewardTarget?>, openType)
                    seenMask = seenMask or 2
                } else {
                    throw UnknownFieldException(index)
                }
            } else {
                isId = false
            }
        }
        composite.endStructure(descriptor)
        // Example: input with only argName yields mask 1 with openType null, and input with only
        // openType yields mask 2 with argName null.
        return ProfileScreenArgs(seenMask, argName, openType)
    }

    override fun serialize(
        encoder: Encoder,
        value: ProfileScreenArgs
    ) {
        val serialDescriptor: SerialDescriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        // the base class writes its own properties first
        NavigationArgs.writeSelf(
            value,
            composite,
            serialDescriptor
        )
        // This is asked before the comparison, so a format that encodes defaults writes openType
        // even when it is ForLogInRewardScene.INSTANCE.
        val shouldEncodeDefault = composite.shouldEncodeElementDefault(descriptor, 1)
        val typeRef = value.openType
        // Example: if openType is ForLogInRewardScene.INSTANCE and defaults are not encoded,
        // element 1 is skipped; decoding that output leaves bit 2 clear and openType null.
        if (shouldEncodeDefault || typeRef != ForLogInRewardScene.INSTANCE) {
            val elementEncoder: CompositeEncoder = composite
            val typeRef2 =
                ProfileScreenArgs.childSerializers[1] as KSerializer<RewardTarget>
            elementEncoder.encodeSerializableElement(descriptor, 1, typeRef2, typeRef)
        }
        composite.endStructure(descriptor)
    }
}
