/*
 * Pairs a notification title with its body text.
 */
package app.notification

data class NotificationModel(val title: String, val body: String)
