package dialogs

/**
 * Alert callbacks shared by several screens.
 */
object DialogActions {
    /** The action of an alert that only informs: pressing it closes the alert and runs nothing. */
    @JvmField
    val DISMISS: () -> Unit = {}
}
