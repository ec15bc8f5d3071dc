/*
 * Models a socket update message: a required status, an optional action text and an optional
 * payload.
 */
package energy.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EnergySocketUpdateData(
    @SerialName("status") val status: Status,
    @SerialName("action") val action: String?,
    @SerialName("data") val data: EnergySocketUpdateDataPayload?,
) {
    companion object
}
