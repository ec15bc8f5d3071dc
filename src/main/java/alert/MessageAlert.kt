package alert

/**
 * An action alert that may carry a message text of its own.
 */
interface MessageAlert : ActionAlert {
    override val message: String?
}
