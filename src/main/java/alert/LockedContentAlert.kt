/*
 * Locked-content alert: required positive action, optional negative action, not dismissible by
 * default.
 */
package alert

data class LockedContentAlert(
    override val positiveAction: () -> Unit,
    override val negativeAction: (() -> Unit)? = null,
    override val alertType: AlertType = AlertType.LOCKED_CONTENT,
    override val dismissible: Boolean = false
) : ActionAlert
