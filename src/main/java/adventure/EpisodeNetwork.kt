/*
 * Holds one episode and its chapters; EpisodeNetworkSerializer stores episodeBackground under the
 * key image and episodeTransform under the key transform.
 */
package adventure

import kotlinx.serialization.Serializable
import network.media.MediaFileModelNetwork

@Serializable(with = EpisodeNetworkSerializer::class)
data class EpisodeNetwork(
    val id: Int,
    val description: String,
    val order: Int,
    val episodeBackground: MediaFileModelNetwork?,
    val episodeTransform: EpisodeTransform?,
    val chapters: List<ChapterNetwork>,
)
