package app.progress.serializers

import app.mediafile.MediaFileModelDb
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The serial name stays the full model class name, independent of this package.
@Serializable
@SerialName("com.prinolix.ed.database.adventure.jaltalor.model.JaltaLorSceneDb")
data class JaltaLorSceneDb(
  val id: Int,
  val seasonId: Int,
  val jaltaLorId: Int,
  val order: Int,
  val icon: MediaFileModelDb,
  val title: String,
)
