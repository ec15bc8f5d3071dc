/*
 * Access and refresh token strings, both required, handled by TokenSerializer under the keys
 * access and refresh.
 */
package auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = TokenSerializer::class)
data class Token(
    @SerialName("access")
    val accessToken: String,
    @SerialName("refresh")
    val refreshToken: String
)
