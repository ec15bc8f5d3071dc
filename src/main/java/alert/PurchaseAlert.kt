/*
 * Purchase-reward alert showing a product image and optional amount; it never supplies a message.
 */
package alert

data class PurchaseAlert(
    override val alertType: AlertType = AlertType.PURCHASE_REWARD,
    override val positiveAction: () -> Unit,
    override val negativeAction: (() -> Unit)? = null,
    override val dismissible: Boolean = false,
    val amount: Int? = null,
    val productImageId: Int,
) : ActionAlert {
    /**
     * Reports the dismissible constructor flag unchanged.
     */
    override val isDismissible: Boolean get() = dismissible
    override val message: String? get() = null
}
