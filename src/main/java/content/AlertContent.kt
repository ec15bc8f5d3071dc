package content

/**
 * What an alert shows under its message: coins, experience, an image, a timer or a text.
 */
abstract class AlertContent
