package app.season.model

import app.quiz4.JaltaLor
import app.theme.ChapterCompletionStatus
import kotlinx.coroutines.flow.StateFlow

/**
 * completionStatus is a StateFlow so observers see changes; jaltaLor may be absent.
 */
data class Season(
  val id: Int,
  val order: Int,
  val description: String,
  val completionStatus: StateFlow<ChapterCompletionStatus>,
  val jaltaLor: JaltaLor?,
  val episodes: List<Any>
)
