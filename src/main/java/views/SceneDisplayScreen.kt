package views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel

/**
 * The scene player: a progress indicator while the scene loads.
 */
@Composable
fun SceneDisplayScreen(viewModel: SceneDisplayViewModel) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (viewModel.sceneLoadingState.value) {
            CircularProgressIndicator()
        }
    }
}
