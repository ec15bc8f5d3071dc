/*
 * Holds the nullable remaining and total VIP times from socket updates.
 */
package app.event

data class Vip(
    val remainingTime: Int?,
    val totalTime: Int?,
)
