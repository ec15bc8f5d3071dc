package app.userstatus

import kotlinx.serialization.Serializable

/**
 * A status the user has received: its id and the date it was received (a Long, so large epoch
 * values stay intact). Read and written by ReceivedStatusSerializer.
 */
@Serializable(with = ReceivedStatusSerializer::class)
data class ReceivedStatus(val id: Int, val date: Long)
