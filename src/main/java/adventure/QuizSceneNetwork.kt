/*
 * Holds one quiz scene read from the network: id, order, an optional transform read under the key
 * transform, an icon and a title.
 */
package adventure

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import network.media.MediaFileModelNetwork

@Serializable(with = QuizSceneNetworkSerializer::class)
data class QuizSceneNetwork(
	val id: Int,
	val order: Int,
	@SerialName(
		value = "transform"
	)
	val sceneTransform: SceneTransformNetwork?,
	val icon: MediaFileModelNetwork,
	val title: String
) {
	companion object Companion
}
