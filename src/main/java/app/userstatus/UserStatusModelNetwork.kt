package app.userstatus

import app.network.status.StatusImageNetwork
import app.network.status.StatusNameNetwork
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any key is absent.
 */
@Serializable(with = UserStatusModelNetworkSerializer::class)
data class UserStatusModelNetwork(
    val statusId: Int,
    val image: StatusImageNetwork,
    val name: StatusNameNetwork,
)

/** What the all-user-statuses call returns: one entry per status the user has received (its id and date). */
typealias UserStatusModel = ReceivedStatus
