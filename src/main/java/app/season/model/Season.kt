package app.season.model

import app.quiz4.JaltaLor
import app.scene.state2.SceneAvailability
import episode.Episode
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * completionStatus is a StateFlow so observers see changes; jaltaLor may be absent.
 */
data class Season(
  val id: Int,
  val order: Int,
  val description: String,
  val completionStatus: MutableStateFlow<SceneAvailability>,
  val jaltaLor: JaltaLor?,
  val episodes: List<Episode>
)
