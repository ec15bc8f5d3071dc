/*
 * Holds an integer id and a data string, which GameDescriptionDbSerializer reads and writes.
 */
package gamedescription

import kotlinx.serialization.Serializable

@Serializable(with = GameDescriptionDbSerializer::class)
data class GameDescriptionDb(

    val id: Int,

    val data: String,
)
