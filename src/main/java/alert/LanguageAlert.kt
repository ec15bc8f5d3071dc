package alert

/**
 * Asks the foreground host to show the alert about content in the learning language.
 */
object LanguageAlert
