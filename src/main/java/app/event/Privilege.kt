/*
 * Holds the nullable premium flag and optional Vip times from socket updates.
 */
package app.event

data class Privilege(
    val isPremium: Boolean?,
    val vip: Vip?,
)
