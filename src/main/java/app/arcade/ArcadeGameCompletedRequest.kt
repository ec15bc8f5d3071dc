package app.arcade

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request reporting a finished arcade game.
 *
 * @property gameId Identifier of the arcade game.
 * @property completed Whether the game was completed.
 * @property userTime Time value of the game, sent as `timestamp`.
 */
@Serializable
@SerialName("com.prinolix.ed.network.api.arcade.internal.notification.model.ArcadeGameCompletedRequest")
data class ArcadeGameCompletedRequest(
  @SerialName("game_id") val gameId: String,
  @SerialName("completed") val completed: Boolean,
  @SerialName("timestamp") val userTime: Long
) {
  /**
   * Builds a request for the "find_word" game.
   *
   * @param userTime Time value sent as `timestamp`.
   * @param completed Whether the game was completed.
   */
  constructor(userTime: Long, completed: Boolean) : this("find_word", completed, userTime)
}
