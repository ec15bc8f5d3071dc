package alert

/**
 * An alert of one type with a positive action and an optional negative one.
 */
interface ActionAlert : Alert {
    val alertType: AlertType
    val positiveAction: () -> Unit
    val negativeAction: (() -> Unit)?
    val dismissible: Boolean

    /** Follows dismissible unless an alert says otherwise. */
    val isDismissible: Boolean get() = dismissible

    /** Most alerts carry no message text. */
    val message: String? get() = null
}
