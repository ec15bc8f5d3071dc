/*
 * Image entry that pairs an Int id with a media file under the image_url key, bound to
 * TextDataImagesNetworkSerializer.
 */
package app.textdata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import network.media.MediaFileModelNetwork

@Serializable(with = TextDataImagesNetworkSerializer::class)
data class TextDataImagesNetwork(
    val id: Int,
    @SerialName("image_url")
    val imageUrl: MediaFileModelNetwork
){
    companion object
}
