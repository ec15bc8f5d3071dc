package adventure

import kotlinx.serialization.Serializable

/**
 * Uses the hand-written serializer, which maps episodePath to the key episode_path.
 */
@Serializable(with = EpisodeTransformSerializer::class)
data class EpisodeTransform(
    val episodePath: String,
)
