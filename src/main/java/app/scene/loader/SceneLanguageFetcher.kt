/*
 * Downloads one scene's content in one language and sends it, keyed by scene id, into a shared
 * producer channel.
 */
package app.scene.loader

import app.pairing.SceneContentNetworkRepository
import pairs.DependencyPair
import database.scene.SceneModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

internal class SceneLanguageFetcher(
    val content: SceneModel,
    val language: String,
    val stage: DependencyPair,
    private val emit: ProducerScope<Pair<Int, Any>>
) {
    suspend fun fetch(scope: CoroutineScope) {
        // The scope parameter is unused. The cast throws unless stage.second is a
        // SceneContentNetworkRepository, and send suspends until the channel accepts the pair.
        emit.send(content.sceneId to (stage.second as SceneContentNetworkRepository).network.downloadSceneContent(content.sceneId, language))
    }
}
