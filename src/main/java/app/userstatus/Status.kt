/*
 * Describes one status read from the network: an Int id, which is the only non-null property, and
 * nine nullable details such as image, name, category and a deletion flag. StatusSerializer
 * handles its encoding.
 */
package app.userstatus

import app.network.status.StatusImageNetwork
import app.network.status.StatusNameNetwork
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = StatusSerializer::class)
data class Status(
    @SerialName(value = "id")
    val statusId: Int,

    @SerialName(value = "image")
    val image: StatusImageNetwork?,

    @SerialName(value = "trigger")
    val trigger: Int?,

    @SerialName(value = "motivational_text")
    val motivationText: String?,

    @SerialName(value = "index")
    val order: Int?,

    @SerialName(value = "description_in_profile")
    val profileDescription: String?,

    @SerialName(value = "category_id")
    val categoryId: Int?,

    @SerialName(value = "date_assignment")
    val dateAssignment: Int?,

    val name: StatusNameNetwork?,

    @SerialName(value = "is_deleted")
    val isRemoved: Boolean?,
)
