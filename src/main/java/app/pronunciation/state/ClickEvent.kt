package app.pronunciation.state

/**
 * Sent through the screen's event flow when the user presses the record button.
 */
object ClickEvent
