/*
 * Defaults to the EMPTY_ENERGY alert type and carries auto-increase seconds alongside the positive
 * and optional negative actions.
 */
package alert

data class TimerAlert(
    override val alertType: AlertType = AlertType.EMPTY_ENERGY,
    override val positiveAction: () -> Unit,
    override val negativeAction: (() -> Unit)? = null,
    override val dismissible: Boolean = false,
    val autoIncreaseSeconds: Int
) : MessageAlert {
    // Timer alerts never carry a message text
    override val message: String?
        get() = null
}
