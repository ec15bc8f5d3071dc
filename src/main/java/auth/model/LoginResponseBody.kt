/*
 * Login response payload holding an optional profile, a required token and optional device data,
 * handled by LoginResponseBodySerializer.
 */
package auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = LoginResponseBodySerializer::class)
data class LoginResponseBody(
    val profile: Profile?,
    val token: Token,
    @SerialName("device")
    val oneSignalData: OneSignalData?
)
