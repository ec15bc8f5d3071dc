package app.ui

import androidx.compose.runtime.Composable
import app.splash.SplashContentLambda
import com.prinolix.ed.intro.splash.SplashScreenViewModel

/**
 * The splash route's screen. Its body is the content variant of [SplashContentLambda] (any index
 * but 0), which draws SplashScreenContent.
 */
@Composable
fun SplashScreen(viewModel: SplashScreenViewModel) {
    SplashContentLambda(viewModel, 1).renderContent()
}
