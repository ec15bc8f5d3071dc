/*
 * Status image record with id, version and URL, all required; StatusImageNetworkSerializer reads
 * and writes it.
 */
package app.network.status

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = StatusImageNetworkSerializer::class)
data class StatusImageNetwork (
    @SerialName("image_id") val imageId : Int,
    @SerialName("version") val version : Long,
    @SerialName("image_url") val imageUrl : String,
)
