/*
 * Reads and writes a QuizCompletedGamesDb as three keys: game_id, correct and client_answer, the
 * last through UserAnswerModelDbSerializer made nullable. deserialize takes the keys in any order
 * and records each one in a bit mask. It hands the mask to the QuizCompletedGamesDb decoding
 * constructor, which throws unless all three bits are set. serialize writes all three keys in
 * index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.progress.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.db.useranswer.UserAnswerModelDb
import app.db.useranswer.UserAnswerModelDbSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object QuizCompletedGamesDbSerializer : GeneratedSerializer<QuizCompletedGamesDb> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.prinolix.ed.database.progress.model.QuizCompletedGamesDb", this, 3).apply {
      addElement("game_id", false)
      addElement("correct", false)
      addElement("client_answer", false)
    }

  /**
   * The order must follow the descriptor: int, then boolean, then the nullable answer serializer.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    Int.Companion.serializer(),
    Boolean.Companion.serializer(),
    UserAnswerModelDbSerializer.nullable
  )

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  override fun deserialize(decoder: Decoder): QuizCompletedGamesDb {
    // For example, a record with only game_id and correct gives 0b011 = 3, which the constructor
    // rejects because it needs 0b111 = 7.
    var bitMask0 = 0
    var gameId: Int = 0
    var correct: Boolean = false
    var clientAnswer: UserAnswerModelDb? = null

    decoder.decodeStructure(descriptor) {
      var index = decodeElementIndex(descriptor)
      while (index != CompositeDecoder.DECODE_DONE) {
        when (index) {
          0 -> {
            gameId = decodeIntElement(descriptor, 0)
            bitMask0 =  bitMask0 or 0b00000001
          }
          1 -> {
            correct = decodeBooleanElement(descriptor, 1)
            bitMask0 =  bitMask0 or 0b00000010
          }
          2 -> {
            // An explicit null still sets bit 2, so a null answer passes the constructor's check;
            // only a missing key fails it.
            clientAnswer = decodeNullableSerializableElement(descriptor, 2, UserAnswerModelDbSerializer, clientAnswer)
            bitMask0 =  bitMask0 or 0b00000100
          }
          else -> throw UnknownFieldException(index)
        }
        index = decodeElementIndex(descriptor)
      }

    }

    return QuizCompletedGamesDb(seen1 = bitMask0, gameId = gameId, correct = correct, clientAnswer = clientAnswer)
  }

  override fun serialize(encoder: Encoder, value: QuizCompletedGamesDb) {
    var output = encoder.beginStructure(descriptor)
    output.encodeIntElement(descriptor, 0, value.gameId)
    output.encodeBooleanElement(descriptor, 1, value.correct)
    // A null answer reaches the format through the nullable encode call, not through the answer
    // serializer directly.
    output.encodeNullableSerializableElement(descriptor, 2, UserAnswerModelDbSerializer, value.clientAnswer)
    output.endStructure(descriptor)
  }
}
