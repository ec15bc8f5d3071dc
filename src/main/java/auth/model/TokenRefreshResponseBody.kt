/*
 * Refresh response payload with nullable refresh and access strings, handled by
 * TokenRefreshResponseBodySerializer.
 */
package auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = TokenRefreshResponseBodySerializer::class)
data class TokenRefreshResponseBody(
    @SerialName("refresh")
    val refreshToken: String?,
    @SerialName("access")
    val accessToken: String?
)
