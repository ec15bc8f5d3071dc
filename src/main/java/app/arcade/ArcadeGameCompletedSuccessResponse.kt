package app.arcade

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response returned when an arcade game completion was accepted.
 *
 * @property code Response code.
 * @property data Details of the completed game.
 */
@Serializable
@SerialName("com.prinolix.ed.network.api.arcade.internal.notification.model.ArcadeGameCompletedSuccessResponse")
public data class ArcadeGameCompletedSuccessResponse(
  val code: Int,
  @Serializable(with = ArcadeGameCompletedDataSerializer::class) val data: ArcadeGameCompletedData,
)
