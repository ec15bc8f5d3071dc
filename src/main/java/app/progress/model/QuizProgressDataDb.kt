/*
 * Holds a quiz scene's progress, which is the games finished in it plus the scene id, and returns
 * that id through the getSceneId override from ProgressDataDb.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.progress.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = QuizProgressDataDbSerializer::class)
data class QuizProgressDataDb(
  val completedGames: MutableList<QuizCompletedGamesDb>,
  @get:JvmName("sceneIdValue") val sceneId: Int,
) : ProgressDataDb() {
  /**
   * The property getter is renamed to sceneIdValue on the JVM, because its default name would
   * clash with this function's signature.
   */
  override fun getSceneId(): Int = sceneId

  // Decoding constructor: seen1 has one bit per decoded element, both are required.
  @OptIn(InternalSerializationApi::class)
  internal constructor(seen1: Int, sceneId: Int, completedGames: MutableList<QuizCompletedGamesDb>?) : this(
    completedGames = kotlin.run {
      // The mask is checked before `!!`, so a missing completed_games key raises
      // MissingFieldException rather than a NullPointerException. Both keys give 0b11 = 3.
      if (0b11 != (seen1 and 0b11)) throwMissingFieldException(seen1, 0b11, QuizProgressDataDbSerializer.descriptor)
      completedGames!!
    },
    sceneId = sceneId,
  )

  companion object {
    // Index 0 is the list serializer for completed_games, and index 1 is null because sceneId is a
    // plain Int.
    internal val childSerializers: Array<KSerializer<*>?> = arrayOf(
      ListSerializer(QuizCompletedGamesDbSerializer),
      null,
    )
  }
}
