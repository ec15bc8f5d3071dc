/*
 * Holds an image entry: an id and its media file, read from the "image" key.
 */
package app.theory.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import network.media.MediaFileModelNetwork

@Serializable
data class TheoryImageNetwork(
    val id: Int,
    @SerialName("image")
    val imageUrl: MediaFileModelNetwork,
)
