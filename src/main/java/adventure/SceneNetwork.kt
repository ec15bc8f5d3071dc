/*
 * Scene data with an id, an order, an optional transform and an optional title, encoded and
 * decoded by the custom SceneNetworkSerializer.
 */
package adventure

import kotlinx.serialization.Serializable

@Serializable(with = SceneNetworkSerializer::class)
data class SceneNetwork(
    val id: Int,
    val order: Int,
    val sceneTransform: SceneTransformNetwork?,
    val sceneTittle: String?
)
