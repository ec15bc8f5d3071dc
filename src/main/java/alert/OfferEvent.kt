package alert

/**
 * Asks the foreground host to show the standard alert of the given type.
 */
data class OfferEvent(val type: AlertType)
