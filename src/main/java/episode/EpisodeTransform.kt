/*
 * Wraps one episode path string; as a data class, equal paths compare equal.
 */
package episode

data class EpisodeTransform(
    val episodePath: String
)
