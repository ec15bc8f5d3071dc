/*
 * Starts a scene from one of two view models. Kind 0 launches a SceneLaunchTask in the home
 * viewModelScope, so the call returns before the scene starts. Other kinds call playScene
 * directly.
 */
package app.home.tasks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinolix.ed.home.HomeScreenViewModel
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel
import kotlinx.coroutines.launch

// Kind 0 starts the scene from the home screen, any other kind from the scene screen.
fun ViewModel.launchScene(kind: Int, sceneId: Int, onPlaySuccess: (Any) -> Unit, onTrophyPlay: () -> Unit) {
    when (kind) {
        0 -> {
            // A kind that does not match the receiver's actual type makes this cast, or the one
            // below, throw ClassCastException.
            val model = this as HomeScreenViewModel
            model.viewModelScope.launch(
                block = SceneLaunchTask(
                    model,
                    sceneId,
                    onPlaySuccess,
                    onTrophyPlay,
                    null
                )
            )
        }

        else -> {
            (this as SceneScreenViewModel).playScene(
                sceneId,
                onPlaySuccess,
                onTrophyPlay
            )
        }
    }
}
