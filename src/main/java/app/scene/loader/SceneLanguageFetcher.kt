package app.scene.loader

import app.pairing.SceneContentNetworkRepository
import com.google.android.gms.internal.measurement.m3_2
import database.scene.SceneModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

internal class SceneLanguageFetcher(
    val content: SceneModel,
    val language: String,
    val stage: m3_2,
    private val emit: ProducerScope<Pair<Int, Any>>
) {
    suspend fun fetch(scope: CoroutineScope) {
        // Pairs the scene id with its network result, so the consumer knows which scene each
        // result belongs to.
        emit.send(content.id to (stage.H as SceneContentNetworkRepository).network.downloadSceneContent(content.id, language))
    }
}
