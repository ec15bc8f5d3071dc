/*
 * Login request payload of two required strings, encoded and decoded by
 * GoogleLoginRequestBodySerializer.
 */
package auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = GoogleLoginRequestBodySerializer::class)
data class GoogleLoginRequestBody(
    @SerialName("auth_token")
    val authToken: String,
    @SerialName("source")
    val source: String
)
