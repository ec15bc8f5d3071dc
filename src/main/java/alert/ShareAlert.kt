/*
 * Share alert whose negative action is nullable but has no default, so it must always be passed.
 */
package alert

data class ShareAlert(
    override val positiveAction: () -> Unit,
    override val negativeAction: (() -> Unit)?,
    override val alertType: AlertType = AlertType.SHARE,
    override val dismissible: Boolean = false
) : ActionAlert
