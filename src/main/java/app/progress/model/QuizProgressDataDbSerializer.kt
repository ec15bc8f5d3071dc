/*
 * Reads and writes a quiz scene's progress as two keys: completed_games, a list handled by the
 * serializer at index 0 of the QuizProgressDataDb companion array, and sceneId. deserialize
 * accepts the keys in any order and builds a bit mask, which the QuizProgressDataDb decoding
 * constructor checks before it uses the list. serialize writes both keys in index order. Both
 * directions read the same companion array, so its index 0 must stay the list serializer.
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
internal object QuizProgressDataDbSerializer : GeneratedSerializer<QuizProgressDataDb> {
  /**
   * This serial name is the type key when the value is encoded polymorphically, so renaming it
   * changes how stored entries are matched.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
      "com.prinolix.ed.database.progress.model.AdventureProgressDb.SceneProgressDataDatabase.QuizProgressDataDb",
      this,
      2,
    ).apply {
      addElement("completed_games", isOptional = false)
      addElement("sceneId", isOptional = false)
    }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(
      QuizProgressDataDb.Companion.childSerializers[0]!!,
      Int.Companion.serializer(),
    )

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): QuizProgressDataDb {
    val childSerializers = QuizProgressDataDb.Companion.childSerializers
    // Both keys give 0b11 = 3. A record with sceneId alone gives 0b10 = 2, and the constructor
    // then throws MissingFieldException.
    var bitMask0 = 0
    var completedGames: MutableList<QuizCompletedGamesDb>? = null
    var sceneId: Int = 0

    decoder.decodeStructure(descriptor) {
      var index = decodeElementIndex(descriptor)
      while (index != CompositeDecoder.DECODE_DONE) {
        when (index) {
          0 -> {
            completedGames =
              decodeSerializableElement(
                descriptor,
                0,
                childSerializers[0] as KSerializer<MutableList<QuizCompletedGamesDb>>,
                completedGames,
              )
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

    // Named arguments matter here, because the decoding constructor takes sceneId before
    // completedGames.
    return QuizProgressDataDb(seen1 = bitMask0, completedGames = completedGames, sceneId = sceneId)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(
    encoder: Encoder,
    value: QuizProgressDataDb,
  ) {
    val childSerializers = QuizProgressDataDb.Companion.childSerializers
    val output = encoder.beginStructure(descriptor)
    output.encodeSerializableElement(descriptor, 0, childSerializers[0] as KSerializer<MutableList<QuizCompletedGamesDb>>, value.completedGames)
    output.encodeIntElement(descriptor, 1, value.sceneId)
    output.endStructure(descriptor)
  }
}
