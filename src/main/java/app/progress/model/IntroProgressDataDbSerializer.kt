/*
 * Reads and writes an intro scene's progress as two int keys: frames_passed, held in
 * numberOfPasses, and sceneId. The decode loop takes the keys in any order, sets a bit per key and
 * passes the mask and values positionally to the IntroProgressDataDb constructor. serialize writes
 * both keys in index order.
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
internal object IntroProgressDataDbSerializer : GeneratedSerializer<IntroProgressDataDb> {
  /**
   * In polymorphic encoding kotlinx uses a descriptor's serial name as the type key, so changing
   * this string changes how stored entries are matched to this type.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
      "com.prinolix.ed.database.progress.model.AdventureProgressDb.SceneProgressDataDatabase.IntroProgressDataDb",
      this,
      2,
    ).apply {
      addElement("frames_passed", isOptional = false)
      // This key is camelCase, unlike frames_passed, and it must match exactly what stored data
      // uses.
      addElement("sceneId", isOptional = false)
    }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(
      Int.Companion.serializer(),
      Int.Companion.serializer(),
    )

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  override fun deserialize(decoder: Decoder): IntroProgressDataDb {
    // Both keys give 0b11 = 3, and a missing key leaves its value at 0.
    var bitMask0 = 0
    var numberOfPasses: Int = 0
    var sceneId: Int = 0

    decoder.decodeStructure(descriptor) {
      var index = decodeElementIndex(descriptor)
      while (index != CompositeDecoder.DECODE_DONE) {
        when (index) {
          0 -> {
            numberOfPasses = decodeIntElement(descriptor, 0)
            bitMask0 = bitMask0 or 0b00000001
          }
          1 -> {
            sceneId = decodeIntElement(descriptor, 1)
            bitMask0 = bitMask0 or 0b00000010
          }
          else -> throw UnknownFieldException(index)
        }
        index = decodeElementIndex(descriptor)
      }
    }

    // The positional order is mask, numberOfPasses, sceneId, matching element indices 0 and 1.
    return IntroProgressDataDb(bitMask0, numberOfPasses, sceneId)
  }

  override fun serialize(
    encoder: Encoder,
    value: IntroProgressDataDb,
  ) {
    val output = encoder.beginStructure(descriptor)
    output.encodeIntElement(descriptor, 0, value.numberOfPasses)
    output.encodeIntElement(descriptor, 1, value.sceneId)
    output.endStructure(descriptor)
  }
}
