/*
 * Reads and writes a scene's progress as four keys: sceneId and three completion flags for
 * practice, dialogue and theory. deserialize takes the keys in any order, marks each read key in a
 * bit mask and passes the mask and values positionally to the SceneProgressDataDb constructor.
 * serialize writes all four keys in index order. The descriptor, childSerializers, the decode
 * branches and the encode calls must agree on the index of each key.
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
internal object SceneProgressDataDbSerializer : GeneratedSerializer<SceneProgressDataDb> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
      "com.prinolix.ed.database.progress.model.AdventureProgressDb.SceneProgressDataDatabase.SceneProgressDataDb",
      this,
      4,
    ).apply {
      addElement("sceneId", isOptional = false)
      addElement("is_practice_completed", isOptional = false)
      addElement("is_dialogue_completed", isOptional = false)
      // The order of keys here fixes the indices 0 to 3 that decode and encode use.
      addElement("is_theory_completed", isOptional = false)
    }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(
      Int.Companion.serializer(),
      Boolean.Companion.serializer(),
      Boolean.Companion.serializer(),
      Boolean.Companion.serializer(),
    )

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  override fun deserialize(decoder: Decoder): SceneProgressDataDb {
    // All four keys give 0b1111 = 15. A record without is_theory_completed gives 0b0111 = 7, and
    // isTheoryCompleted stays false.
    var bitMask0 = 0
    var sceneId: Int = 0
    var isPracticeCompleted: Boolean = false
    var isDialogueCompleted: Boolean = false
    var isTheoryCompleted: Boolean = false

    decoder.decodeStructure(descriptor) {
      var index = decodeElementIndex(descriptor)
      while (index != CompositeDecoder.DECODE_DONE) {
        when (index) {
          0 -> {
            sceneId = decodeIntElement(descriptor, 0)
            bitMask0 = bitMask0 or 0b00000001
          }
          1 -> {
            isPracticeCompleted = decodeBooleanElement(descriptor, 1)
            bitMask0 = bitMask0 or 0b00000010
          }
          2 -> {
            isDialogueCompleted = decodeBooleanElement(descriptor, 2)
            bitMask0 = bitMask0 or 0b00000100
          }
          3 -> {
            isTheoryCompleted = decodeBooleanElement(descriptor, 3)
            bitMask0 = bitMask0 or 0b00001000
          }
          else -> throw UnknownFieldException(index)
        }
        index = decodeElementIndex(descriptor)
      }
    }

    // Arguments are positional. The three Booleans share a type, so reordering them would still
    // compile and would mix up the flags.
    return SceneProgressDataDb(
      bitMask0,
      sceneId,
      isPracticeCompleted,
      isDialogueCompleted,
      isTheoryCompleted,
    )
  }

  override fun serialize(
    encoder: Encoder,
    value: SceneProgressDataDb,
  ) {
    val output = encoder.beginStructure(descriptor)
    output.encodeIntElement(descriptor, 0, value.sceneId)
    output.encodeBooleanElement(descriptor, 1, value.isPracticeCompleted)
    output.encodeBooleanElement(descriptor, 2, value.isDialogueCompleted)
    output.encodeBooleanElement(descriptor, 3, value.isTheoryCompleted)
    output.endStructure(descriptor)
  }
}
