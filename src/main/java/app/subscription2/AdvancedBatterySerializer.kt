/*
 * Converts AdvancedBattery to and from a three-element structure keyed subscription_status,
 * expire_time and period_type. Decoding loops over the element indices the decoder reports, stores
 * each nullable value and sets one bit per key in a mask. It then hands that mask to the seen
 * constructor, which throws if any key was absent. Encoding writes all three elements in index
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.subscription2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object AdvancedBatterySerializer : GeneratedSerializer<AdvancedBattery> {
    /**
     * The order of these elements fixes indices 0, 1 and 2, which deserialize, serialize and
     * childSerializers all rely on, and false marks each element as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.subscription.model.SubscriptionStatusResponseBody.AdvancedBattery", this, 3).apply {
            addElement("subscription_status", false)
            addElement("expire_time", false)
            addElement("period_type", false)
        }

    /**
     * Entries line up with the descriptor indices, and each is nullable, so a present null is
     * accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer.nullable, LongSerializer.nullable, IntSerializer.nullable)

    override fun deserialize(decoder: Decoder): AdvancedBattery {
        val output = decoder.beginStructure(descriptor)
        var isReadingElements = true
        var elementIndex = 0
        var seenFields = 0
        var subscriptionStatus: Int? = null
        var expireTime: Long? = null
        var periodType: Int? = null
        output.decodeSequentially()
        while (isReadingElements) {
            // Indices arrive in input order, not field order, and -1 means no elements remain.
            elementIndex = output.decodeElementIndex(descriptor)
            when (elementIndex) {
                -1 -> isReadingElements = false
                0 -> {
                    // A decoded null still sets the bit, so a null value counts as present and
                    // only an absent key fails.
                    subscriptionStatus = output.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        IntSerializer,
                        subscriptionStatus,
                    )
                    // If only subscription_status and period_type arrive, seenFields ends as 1 or
                    // 4, which is 5, and construction throws for expire_time.
                    seenFields = seenFields or 1
                }

                1 -> {
                    expireTime = output.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        LongSerializer,
                        expireTime,
                    )
                    seenFields = seenFields or 2
                }

                2 -> {
                    periodType = output.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        IntSerializer,
                        periodType,
                    )
                    seenFields = seenFields or 4
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // This is reached only after -1, because an unknown index throws out of the loop first.
        output.endStructure(descriptor)
        return AdvancedBattery(
            seen = seenFields,
            subscriptionStatus = subscriptionStatus,
            expireTime = expireTime,
            periodType = periodType,
        )
    }

    override fun serialize(encoder: Encoder, value: AdvancedBattery) {
        val output = encoder.beginStructure(descriptor)
        // Each element is written even when its value is null.
        output.encodeNullableSerializableElement(descriptor, 0, IntSerializer, value.subscriptionStatus)
        output.encodeNullableSerializableElement(descriptor, 1, LongSerializer, value.expireTime)
        output.encodeNullableSerializableElement(descriptor, 2, IntSerializer, value.periodType)
        output.endStructure(descriptor)
    }
}
