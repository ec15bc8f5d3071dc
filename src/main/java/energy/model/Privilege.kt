/*
 * Carries the user's privilege state: a nullable premium flag and nullable Vip details.
 */
package energy.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Privilege(
    /*
     * Is user premium
     */
    @SerialName("premium")
    val premium: Boolean?,

    @SerialName("vip")
    val vip: Vip?,
) {
    companion object
}
