/*
 * Holds two optional Int values, coins and combo, serialized through @Serializable.
 */
package progress.network

import kotlinx.serialization.Serializable

@Serializable
data class SceneCompletionReward(
    val coins: Int?,
    val combo: Int?
) {
}
