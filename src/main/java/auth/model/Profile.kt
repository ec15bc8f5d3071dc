/*
 * User profile with an integer id, an email and a username, handled by ProfileSerializer.
 */
package auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ProfileSerializer::class)
data class Profile(
    @SerialName("id")
    val userId: Int,
    val email: String,
    val username: String
)
