@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.progress.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = JaltaLorProgressDataDbSerializer::class)
data class JaltaLorProgressDataDb(
  @get:JvmName("sceneIdValue") val sceneId: Int,
  val completedGames: MutableList<QuizCompletedGamesDb>,
  val completedDialogueFrames: MutableList<QuizCompletedDialogueFrameDb>,
) : ProgressDataDb() {
  override fun getSceneId(): Int = sceneId

  // Decoding constructor: seen0 has one bit per decoded element, all three are required.
  @Suppress("UNCHECKED_CAST")
  @OptIn(InternalSerializationApi::class)
  internal constructor(seen0: Int, sceneId: Int, completedGames: List<Any?>?, completedDialogueFrames: List<Any?>?) : this(
    sceneId = kotlin.run {
      // Checked before the lists are cast, so a missing key raises MissingFieldException.
      if (0b111 != (seen0 and 0b111)) throwMissingFieldException(seen0, 0b111, JaltaLorProgressDataDbSerializer.descriptor)
      sceneId
    },
    completedGames = completedGames as MutableList<QuizCompletedGamesDb>,
    completedDialogueFrames = completedDialogueFrames as MutableList<QuizCompletedDialogueFrameDb>,
  )

  companion object {
    // Index 0 is null, because sceneId is written as a plain Int.
    internal fun childSerializers(): Array<KSerializer<*>?> = arrayOf(
      null,
      ListSerializer(QuizCompletedGamesDbSerializer),
      ListSerializer(QuizCompletedDialogueFrameDbSerializer),
    )
  }
}
