/*
 * Action alert for a gift of a given kind and amount, with no message.
 */
package alert

data class GiftAlert(
    override val alertType: AlertType,
    override val positiveAction: () -> Unit,
    override val negativeAction: (() -> Unit)? = null,
    override val dismissible: Boolean = false,
    val giftType: RewardKind,
    val giftAmount: Int,
) : ActionAlert {
    /**
     * Mirrors the dismissible constructor flag.
     */
    override val isDismissible: Boolean get() = dismissible
    override val message: String? get() = null
}
