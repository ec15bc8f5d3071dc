/*
 * Serializable holder for one episode path, written under the key episode_path.
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.database.adventure.episode.model.EpisodeTransformDb")
data class EpisodeTransformDb(
    @SerialName(value = "episode_path")
    val episodePath: String
)
