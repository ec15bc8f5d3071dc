/*
 * Reads and writes one completed scene entry as two int keys, scene_id and score. deserialize
 * accepts the keys in any order, marks each one with a bit and passes the mask and values
 * positionally to the CompletedJaltaLorScene constructor. serialize always writes both keys in
 * index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.progress.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object CompletedJaltaLorSceneSerializer : GeneratedSerializer<CompletedJaltaLorScene> {
  /**
   * The serial name and key strings are the stored shape; changing them changes both what is
   * written and what a read expects.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.prinolix.ed.database.progress.model.CompletedJaltaLorDb.CompletedJaltaLorCertificateData.CompletedJaltaLorScene", this, 2).apply {
      addElement("scene_id", false)
      addElement("score", false)
    }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer())

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  override fun deserialize(decoder: Decoder): CompletedJaltaLorScene {
    // Both keys present give 0b11 = 3. A scene with only score gives 0b10 = 2, and sceneId stays
    // 0.
    var bitMask0 = 0
    var sceneId: Int = 0
    var score: Int = 0

    decoder.decodeStructure(descriptor) {
      var index = decodeElementIndex(descriptor)
      while (index != CompositeDecoder.DECODE_DONE) {
        when (index) {
          0 -> {
            sceneId = decodeIntElement(descriptor, 0)
            bitMask0 = bitMask0 or 0b00000001
          }
          1 -> {
            score = decodeIntElement(descriptor, 1)
            bitMask0 = bitMask0 or 0b00000010
          }
          else -> throw UnknownFieldException(index)
        }
        index = decodeElementIndex(descriptor)
      }

    }

    // Arguments are positional, so the order must stay mask, sceneId, score. Swapping the two ints
    // would still compile and would silently swap the values.
    return CompletedJaltaLorScene(bitMask0, sceneId, score)
  }

  override fun serialize(encoder: Encoder, value: CompletedJaltaLorScene) {
    var output = encoder.beginStructure(descriptor)
    output.encodeIntElement(descriptor, 0, value.sceneId)
    output.encodeIntElement(descriptor, 1, value.score)
    output.endStructure(descriptor)
  }
}
