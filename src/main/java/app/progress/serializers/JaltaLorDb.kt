package app.progress.serializers

import adventure.scene.model.IntroductionModelDb
import adventure.scene.model.MotivationModelDb
import adventure.scene.model.WelcomeModelDb
import app.mediafile.MediaFileModelDb
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The serial name stays the full model class name, independent of this package.
@Serializable
@SerialName("com.prinolix.ed.database.adventure.jaltalor.model.JaltaLorDb")
data class JaltaLorDb(
  val id: Int,
  val seasonId: Int,
  val image: MediaFileModelDb,
  val introduction: IntroductionModelDb,
  val motivation: MotivationModelDb,
  val welcome: WelcomeModelDb,
  val scenes: List<JaltaLorSceneDb>,
  val contentVersion: Int,
)
