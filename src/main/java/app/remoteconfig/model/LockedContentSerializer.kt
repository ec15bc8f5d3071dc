/*
 * Converts RemoteConfigLockedContent to and from a structure with two integer keys, "id_scene" and
 * "build". The descriptor fixes each key's index, and childSerializers, deserialize and serialize
 * all use those same indices. Decoding records each field it reads in a bit mask. It then passes
 * that mask and both values to the model's three-argument constructor.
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


public object LockedContentSerializer : GeneratedSerializer<RemoteConfigLockedContent> {
  /**
   * Index 0 is "id_scene" and index 1 is "build", and neither is optional. These keys differ from
   * the property names sceneId and buildNumber that serialize reads.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.prinolix.ed.network.remoteconfig.model.RemoteConfigLockedContent", this, 2).apply {
            addElement("id_scene", false)
            addElement("build", false) }

    override fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf(Int.serializer(), Int.serializer())
    }

    /**
     * Reads keys in whatever order the input gives them, and a repeated key overwrites the earlier
     * value. For example, input holding only "id_scene": 9 leaves build at 0 and seen at 1. Input
     * holding both keys gives seen 3.
     */
    public override fun deserialize(decoder: Decoder): RemoteConfigLockedContent {
        val desc = descriptor
        val input: CompositeDecoder = decoder.beginStructure(desc)
        input.decodeSequentially()
        var flag: Boolean
        flag = true
        // Each decoded field sets its bit in seen.
        var seen: Int = 0
        var sceneId: Int = 0
        var build: Int = 0
        while (flag) {
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop. Any index other than 0 or 1
            // throws UnknownFieldException.
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> flag = false
                0 -> {
                    sceneId = input.decodeIntElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    build = input.decodeIntElement(desc, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        return RemoteConfigLockedContent(seen, sceneId, build)
    }

    /**
     * Writes both elements every time, sceneId under "id_scene" and then buildNumber under
     * "build", between beginStructure and endStructure.
     */
    public override fun serialize(encoder: Encoder, value: RemoteConfigLockedContent) {
        val desc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        val elements = output
        elements.encodeIntElement(desc, 0, value.sceneId)
        elements.encodeIntElement(desc, 1, value.buildNumber)
        output.endStructure(desc)
    }

    public fun b() {
    }

}
