/*
 * Refresh request payload carrying one nullable refresh string, handled by
 * TokenRefreshRequestBodySerializer.
 */
package auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = TokenRefreshRequestBodySerializer::class)
data class TokenRefreshRequestBody(
    @SerialName("refresh")
    val refreshToken: String?
)
