/*
 * Status name record, an id and a name, both required by StatusNameNetworkSerializer.
 */
package app.network.status

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = StatusNameNetworkSerializer::class)
data class StatusNameNetwork (
    @SerialName("name_id") val nameId : Int,
    @SerialName("name") val name : String,
)
