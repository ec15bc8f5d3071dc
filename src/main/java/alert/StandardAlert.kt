/*
 * General action alert where the caller chooses type, callbacks and an optional message.
 */
package alert

data class StandardAlert(
    override val alertType: AlertType,
    override val positiveAction: () -> Unit,
    override val negativeAction: (() -> Unit)? = null,
    override val message: String? = null,
    override val dismissible: Boolean = false,
) : ActionAlert {
    /**
     * Returns dismissible as given.
     */
    override val isDismissible: Boolean get() = dismissible
}
