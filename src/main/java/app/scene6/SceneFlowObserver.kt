package app.scene6

import androidx.compose.ui.platform.j3_2
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel

class SceneFlowObserver(private val model: SceneScreenViewModel) {

    /**
     * Returns Nothing, so this only ends by cancellation or an exception.
     */
    suspend fun observe(): Nothing {
        model.sceneNoticesIn.notices().collect(j3_2(model, 21))
    }
}
