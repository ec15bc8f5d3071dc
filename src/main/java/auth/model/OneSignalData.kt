/*
 * Pair of nullable strings named external_user_id and external_user_id_auth_hash, handled by
 * OneSignalDataSerializer.
 */
package auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = OneSignalDataSerializer::class)
data class OneSignalData(
    @SerialName("external_user_id")
    val userId: String?,
    @SerialName("external_user_id_auth_hash")
    val userHash: String?
)
