/*
 * Groups an access string, a refresh string and an integer uid.
 */
package app.async

data class DeveloperUserData(
    val access: String,
    val refresh: String,
    val uid: Int
)
