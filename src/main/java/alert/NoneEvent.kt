package alert

/**
 * Asks the foreground host to close what it shows.
 */
object NoneEvent
