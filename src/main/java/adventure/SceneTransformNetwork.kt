/*
 * Holds a scene's position as a float point and fills the nullable sceneTransform of SceneNetwork.
 */
package adventure

import adventure.common.SerializableFloatPoint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.network.api.adventure.model.SceneTransformNetwork")
data class SceneTransformNetwork(
    val position: SerializableFloatPoint
)
