/*
 * Groups an id, image, introduction, motivation, welcome and scene list; JaltaLorNetworkSerializer
 * requires all six keys, and every property is non-nullable.
 */
package adventure

import kotlinx.serialization.Serializable
import network.media.MediaFileModelNetwork
import app.model2.IntroductionModelNetwork
import app.model2.MotivationModelNetwork
import app.model2.WelcomeModelNetwork

@Serializable(with = JaltaLorNetworkSerializer::class)
data class JaltaLorNetwork(
    val id: Int,
    val image: MediaFileModelNetwork,
    val introduction: IntroductionModelNetwork,
    val motivation: MotivationModelNetwork,
    val welcome: WelcomeModelNetwork,
    val scenes: List<JaltaLorSceneNetwork>,
)
