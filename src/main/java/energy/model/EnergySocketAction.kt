/*
 * Pairs an action name with a Long request id, sent as action and request_id.
 */
package energy.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = EnergySocketActionSerializer::class)
data class EnergySocketAction(
    @SerialName("action") val action: String,
    @SerialName("request_id") val requestId: Long
) {
}
