package alert

/**
 * Anything the foreground host can be asked to show.
 */
interface Alert
