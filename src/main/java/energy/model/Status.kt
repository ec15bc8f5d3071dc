/*
 * Holds the status of an update: a non-null integer code and an optional message.
 */
package energy.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Status(
    /*
     * Status code
     */
    @SerialName("code") val code: Int,

    /*
     * Status message
     */
    @SerialName("message") val message: String?
) {
    companion object
}
