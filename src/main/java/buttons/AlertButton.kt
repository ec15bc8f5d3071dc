package buttons

/**
 * What an alert button shows: a text, an image, or an image with a text.
 */
abstract class AlertButton
