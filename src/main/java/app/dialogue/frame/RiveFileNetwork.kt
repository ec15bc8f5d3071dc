/*
 * Network model that pairs an optional media file with an artboard name and is serialized through
 * RiveFileNetworkSerializer.
 */
package app.dialogue.frame

import kotlinx.serialization.Serializable
import network.media.MediaFileModelNetwork

@Serializable(with = RiveFileNetworkSerializer::class)
data class RiveFileNetwork(
    val riveFile: MediaFileModelNetwork?,
    val artBoardName : String
){
    companion object {}
}
