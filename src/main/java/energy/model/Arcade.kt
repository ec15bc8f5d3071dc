/*
 * Holds four nullable Int values that ArcadeSerializer encodes and decodes.
 */
package energy.model

import kotlinx.serialization.Serializable

@Serializable(with = ArcadeSerializer::class)
public data class Arcade(
    val amount: Int?,
    val max: Int?,
    val timer: Int?,
    val timeToPass: Int?
){
    companion object;
}
