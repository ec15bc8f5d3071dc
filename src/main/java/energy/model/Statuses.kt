package energy.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The statuses block of an energy socket update: the id of the status the player has just
 * received.
 */
@Serializable(with = StatusesSerializer::class)
data class Statuses(
    @SerialName("received_status_id") val receivedStatusId: Int
)
