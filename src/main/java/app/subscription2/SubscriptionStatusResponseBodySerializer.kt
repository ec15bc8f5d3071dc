/*
 * Converts SubscriptionStatusResponseBody to and from a one-element structure keyed
 * advanced_battery and passes the nested object to AdvancedBatterySerializer. Decoding reads
 * element indices until -1 and records the nested value and a seen bit. It then builds the body
 * through the seen constructor, so a missing key throws. Encoding writes the single element,
 * including a null.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object SubscriptionStatusResponseBodySerializer : GeneratedSerializer<SubscriptionStatusResponseBody> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.prinolix.ed.network.api.subscription.model.SubscriptionStatusResponseBody", this, 1).apply {
            // Index 0 is the only element, and false marks it as required, which matches the seen
            // check in the constructor.
            addElement("advanced_battery", false)
        }

    /**
     * The serializer is nullable, so a present null is accepted for advanced_battery.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(AdvancedBatterySerializer.nullable)

    override fun deserialize(decoder: Decoder): SubscriptionStatusResponseBody {
        val output = decoder.beginStructure(descriptor)
        var isReadingElements = true
        var fieldIndex = 0
        var seenFields = 0
        var advancedBatteryField: AdvancedBattery? = null
        output.decodeSequentially()
        while (isReadingElements) {
            fieldIndex = output.decodeElementIndex(descriptor)
            when (fieldIndex) {
                -1 -> isReadingElements = false
                0 -> {
                    // AdvancedBatterySerializer decodes a non-null value, and its own seen check
                    // can throw for missing nested keys before this bit is set.
                    advancedBatteryField = output.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        AdvancedBatterySerializer,
                        advancedBatteryField,
                    )
                    seenFields = seenFields or 1
                }

                else -> throw UnknownFieldException(fieldIndex)
            }
        }
        output.endStructure(descriptor)
        return SubscriptionStatusResponseBody(
            seen = seenFields,
            advancedBattery = advancedBatteryField,
        )
    }

    override fun serialize(encoder: Encoder, value: SubscriptionStatusResponseBody) {
        val output = encoder.beginStructure(descriptor)
        // A null advancedBattery is still written as a null element.
        output.encodeNullableSerializableElement(descriptor, 0, AdvancedBatterySerializer, value.advancedBattery)
        output.endStructure(descriptor)
    }
}
