/*
 * Groups a nullable user id, email, display name and two further ids into one value.
 */
package auth.model

data class UserData(
    val userId: Int?,
    val email: String?,
    val displayedName: String?,
    val oneSignalUserId: String?,
    val oneSignalUserHash: String?
) {
    /**
     * Builds an instance from only the id fields, leaving email and displayedName null.
     */
    constructor(
        userId: Int?,
        oneSignalUserId: String?,
        oneSignalUserHash: String?
    ) : this(userId, null, null, oneSignalUserId, oneSignalUserHash)
}
