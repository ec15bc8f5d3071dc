package gifts

/**
 * One gift the server holds for the player: the home screen offers it as a coins or experience
 * alert while it is unused and its amount is positive, and claims it by id.
 */
data class GiftAlert(
    val id: Int,
    val amount: Int?,
    val used: Boolean?,
)
