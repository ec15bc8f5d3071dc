package foreground

/**
 * An alert request of one type with the action of its button, as the screens send it to the
 * foreground host: the host's standard alert.
 */
typealias Alert = alert.StandardAlert
