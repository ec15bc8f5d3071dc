package app.progress.model

import kotlinx.serialization.Serializable

@Serializable
internal data class JaltaLorProgressDataDb(
  override val sceneId: Int,
  val completedGames: MutableList<QuizCompletedGamesDb>,
  val completedDialogueFrames: MutableList<QuizCompletedDialogueFrameDb>,
) : ProgressDataDb()
