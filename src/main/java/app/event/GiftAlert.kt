/*
 * A reward notice from a socket update; only its id is non-null.
 */
package app.event

data class GiftAlert(
    val amount: Int?,
    val id: Int,
    val used: Boolean?,
)
