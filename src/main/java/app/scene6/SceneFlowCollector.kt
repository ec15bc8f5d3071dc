/*
 * Coroutine body that fetches the scene content flow for index and passes every emission to a
 * ResultHandler built from the same index, the model and both callbacks.
 */
package app.scene6

import app.home.tasks.ResultHandler
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SceneFlowCollector(
    private val model: SceneScreenViewModel,
    private val index: Int,
    private val block: (Boolean) -> kotlin.Unit,
    private val onDone: () -> kotlin.Unit,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        collect()
    }

    suspend fun collect() {
        val flow = model.sceneUiSource.fetchSceneContent(index, false)
        // Suspends until the flow completes or the scope is cancelled.
        flow.collect(ResultHandler(index, 1, model, onDone, block))
    }
}
