package views

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.prinolix.ed.scenes.landing.loading.AppLoadingScreenViewModel
import loading.LoadingProgress
import scene.loading.LoadingAnimationCoroutine

/**
 * The app loading screen: the loading progress as a bar. Once loading is done the screen fades
 * out (LoadingAnimationCoroutine) and then hands the final state to the view model, which goes on
 * to the home screen.
 */
@Composable
fun loadingScreen(viewModel: AppLoadingScreenViewModel) {
    val alpha = remember { Animatable(1f) }
    LaunchedEffect(viewModel) {
        LoadingAnimationCoroutine(viewModel, alpha).run()
        AppLoadingScreenViewModel.handleLoadingState(viewModel)
    }
    val progress = viewModel.progressState.value
    Box(Modifier.fillMaxSize().alpha(alpha.value), contentAlignment = Alignment.BottomCenter) {
        if (progress is LoadingProgress) {
            LinearProgressIndicator(
                progress = { progress.progress },
                modifier = Modifier.fillMaxWidth().padding(32.dp),
            )
        }
    }
}
