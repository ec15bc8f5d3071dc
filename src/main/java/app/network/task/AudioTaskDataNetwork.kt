/*
 * Holds an audio task's id, text, drararoType and optional audio file, encoded by
 * AudioTaskDataNetworkSerializer.
 */
package app.network.task

import network.media.MediaFileModelNetwork
import kotlinx.serialization.Serializable

@Serializable(with = AudioTaskDataNetworkSerializer::class)
data class AudioTaskDataNetwork(
    val id: Int,
    val text: String,
    val drararoType: Int,
    val audioUrl: MediaFileModelNetwork?
)
