/*
 * Coroutine body that copies every value of the scene notices state flow into loadingState for as
 * long as it runs.
 */
package app.scene6

import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SceneFlowObserver(private val model: SceneScreenViewModel, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        observe()
    }

    /**
     * Returns Nothing because collecting a state flow never completes; only cancellation ends it.
     */
    suspend fun observe(): Nothing {
        model.sceneNoticesIn.getStateFlow().collect { model.loadingState.value = it }
    }
}
