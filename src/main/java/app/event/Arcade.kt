/*
 * Holds nullable arcade attempt counts and timers copied from socket updates.
 */
package app.event

data class Arcade(
    val attemptsCount: Int?,
    val maxAttempts: Int?,
    val timer: Int?,
    val timeToPass: Int?,
)
