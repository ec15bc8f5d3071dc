package screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.splash.SplashAuthCheckCoroutine
import com.prinolix.ed.intro.splash.SplashScreenViewModel

/**
 * The splash: on first composition the stored sign-in is restored or a silent sign-in runs
 * (SplashAuthCheckCoroutine), which starts loading and navigation; a progress indicator shows
 * once loading has started.
 */
@Composable
fun SplashScreenContent(viewModel: SplashScreenViewModel) {
    LaunchedEffect(viewModel) {
        SplashAuthCheckCoroutine(viewModel).run()
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (viewModel.progress.value != null) {
            CircularProgressIndicator()
        }
    }
}
