/*
 * Holds an image task's id and its required image file, encoded by ImageTaskDataNetworkSerializer.
 */
package app.network.task

import network.media.MediaFileModelNetwork
import kotlinx.serialization.Serializable

@Serializable(with = ImageTaskDataNetworkSerializer::class)
data class ImageTaskDataNetwork(
    val id: Int,
    val imageUrl: MediaFileModelNetwork
)
