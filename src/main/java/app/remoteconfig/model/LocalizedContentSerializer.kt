/*
 * Converts LocalizedContent to and from a structure with an integer "sceneId" and a string "lcid".
 * deserialize collects both fields into a bit mask and passes it to LocalizedContent's (seen,
 * sceneId, lcId) constructor. That constructor calls throwMissingFieldException unless both bits
 * are set. serialize writes both fields back under the same keys.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remoteconfig.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException


public object LocalizedContentSerializer : GeneratedSerializer<LocalizedContent> {
  /**
   * The second key is all lowercase "lcid", while the property is lcId. An input key spelled
   * "lcId" does not match index 1. Neither element is optional.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.network.remoteconfig.model.RemoteConfigLocalizedContent", this, 2).apply {
            addElement("sceneId", false)
            addElement("lcid", false) }

    override fun childSerializers(): Array<KSerializer<*>> {
      // Entries follow descriptor order: Int.serializer() at the sceneId slot and String.serializer() at the lcid slot.
      return arrayOf(Int.serializer(), String.serializer())
    }

    public override fun deserialize(decoder: Decoder): LocalizedContent {
        val desc = descriptor
        val input: CompositeDecoder = decoder.beginStructure(desc)
        input.decodeSequentially()
        // Stays null until "lcid" is read. Because the constructor checks seen in its first
        // argument before it evaluates lcId!!, a missing key produces the missing-field error
        // rather than a null failure.
        var lcId: String? = null
        var flag: Boolean
        flag = true
        // Each decoded field sets its bit in seen.
        var seen: Int = 0
        var sceneId: Int = 0
        while (flag) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> flag = false
                0 -> {
                    sceneId = input.decodeIntElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    lcId = input.decodeStringElement(desc, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // For example, input holding only "sceneId": 12 gives seen 1, and 3 != (1 and 3), so the
        // constructor reports lcid as missing. With both keys present, seen is 3 and the object is
        // built.
        return LocalizedContent(seen, sceneId, lcId)
    }

    public override fun serialize(encoder: Encoder, value: LocalizedContent) {
        val desc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        val elements = output
        elements.encodeIntElement(desc, 0, value.sceneId)
        // Writes the string under "lcid" at index 1, after the scene id at index 0, in descriptor
        // order.
        elements.encodeStringElement(desc, 1, value.lcId)
        output.endStructure(desc)
    }

    public fun b() {
    }

}
