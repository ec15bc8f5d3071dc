/*
 * Serializable row of two DalleRioGameItemNetwork items under the keys "left" and "right".
 */
package game.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DalleRioGameRowNetwork(
   @SerialName("left") val left: DalleRioGameItemNetwork,
   @SerialName("right") val right: DalleRioGameItemNetwork,
)
