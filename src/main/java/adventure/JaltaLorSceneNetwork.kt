package adventure

import kotlinx.serialization.Serializable
import network.media.MediaFileModelNetwork

/**
 * Decoded by JaltaLorSceneNetworkSerializer. All three keys must be present and non-null.
 */
@Serializable(with = JaltaLorSceneNetworkSerializer::class)
data class JaltaLorSceneNetwork(
    val id: Int,
    val icon: MediaFileModelNetwork,
    val title: String,
)
