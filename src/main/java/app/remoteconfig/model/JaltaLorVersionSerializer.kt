/*
 * Converts RemoteConfigJaltaLorVersion to and from a structure with two integer keys, "quiz_id"
 * and "quiz_version". The descriptor fixes each key's index, and childSerializers, deserialize and
 * serialize all use those same indices. Decoding records each field it reads in a bit mask. It
 * then passes that mask and both values to the model's three-argument constructor.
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


public object JaltaLorVersionSerializer : GeneratedSerializer<RemoteConfigJaltaLorVersion> {
  /**
   * Index 0 is "quiz_id" and index 1 is "quiz_version", and neither is optional. Input keys must
   * match these snake_case names, not the camelCase property names quizId and quizVersion.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.network.remoteconfig.model.RemoteConfigJaltaLorVersion", this, 2).apply {
            addElement("quiz_id", false)
            addElement("quiz_version", false) }

    override fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf(Int.serializer(), Int.serializer())
    }

    /**
     * Reads keys in whatever order the input gives them, and a repeated key overwrites the earlier
     * value. For example, input holding only "quiz_id": 5 leaves quizVersion at 0 and seen at 1.
     * Input holding both keys gives seen 3.
     */
    public override fun deserialize(decoder: Decoder): RemoteConfigJaltaLorVersion {
        val desc = descriptor
        val input: CompositeDecoder = decoder.beginStructure(desc)
        input.decodeSequentially()
        var flag: Boolean
        flag = true
        // Each decoded field sets its bit in seen.
        var quizId: Int = 0
        var seen: Int = 0
        var quizVersion: Int = 0
        while (flag) {
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop. Any index other than 0 or 1
            // throws UnknownFieldException.
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> flag = false
                0 -> {
                    quizId = input.decodeIntElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    quizVersion = input.decodeIntElement(desc, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        return RemoteConfigJaltaLorVersion(seen, quizId, quizVersion)
    }

    /**
     * Writes both elements every time, quizId at index 0 and then quizVersion at index 1, between
     * beginStructure and endStructure.
     */
    public override fun serialize(encoder: Encoder, value: RemoteConfigJaltaLorVersion) {
        val desc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        val elements = output
        elements.encodeIntElement(desc, 0, value.quizId)
        elements.encodeIntElement(desc, 1, value.quizVersion)
        output.endStructure(desc)
    }

    public fun b() {
    }

}
