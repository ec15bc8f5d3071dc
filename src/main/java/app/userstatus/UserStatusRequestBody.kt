/*
 * Request body with an optional status name id and image id, serialized under snake_case keys;
 * either id may be null.
 */
package app.userstatus

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.network.api.status.model.UserStatusRequestBody")
data class UserStatusRequestBody(
    @SerialName("status_name_id") val statusNameId: Int?,
    @SerialName("status_image_id") val statusImageId: Int?,
)
