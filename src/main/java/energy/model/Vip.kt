/*
 * Holds VIP time values, remaining and total, each a nullable Int.
 */
package energy.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Vip(
    @SerialName("remaining_time")
    val remainingTime: Int?,

    @SerialName("total_time")
    val totalTime: Int?
) {
    companion object
}
