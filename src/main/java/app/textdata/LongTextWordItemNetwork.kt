/*
 * Word model made of a text value, a nullable color and four Int attributes, serialized by
 * LongTextWordItemNetworkSerializer.
 */
package app.textdata

import kotlinx.serialization.Serializable

@Serializable(with = LongTextWordItemNetworkSerializer::class)
data class LongTextWordItemNetwork(
    val value: String,
    val color: String?,
    val cursive: Int,
    val bold: Int,
    val listenable: Int,
    val underline: Int,
){
    companion object
}
