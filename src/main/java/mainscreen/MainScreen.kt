package mainscreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.tutorial.QuizMode
import com.prinolix.ed.home.HomeScreenViewModel
import com.prinolix.ed.home.foreground.main.MainScreenViewModel
import localization.LocalizationKey

/**
 * The home screen's view model, for the screens of the nested home graph that act through it (the map's
 * chapter and scene taps, the profile): the home screen provides it around its nav host.
 */
val LocalHomeScreenViewModel = staticCompositionLocalOf<HomeScreenViewModel?> { null }

/**
 * The adventure map (the home graph's start): the map over the bottom bar, the loading indicator over both,
 * the tutorial's final-quiz pop-up and the map's effects.
 */
@Composable
fun MainScreen(viewModel: MainScreenViewModel) {
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            Box(Modifier.weight(1f)) { MainScreenContent(viewModel) }
            MainScreenBottomBar(viewModel)
        }
        MainScreenOverlay(viewModel)
        MainScreenDialogs(viewModel)
    }
    MainScreenEffects(viewModel)
}

/** A progress indicator while the map loads or refreshes (the view model's loading and refreshing states). */
@Composable
fun MainScreenOverlay(viewModel: MainScreenViewModel) {
    if (viewModel.loadingState.value || viewModel.refreshingState.value) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}

/**
 * The tutorial's final-quiz pop-up (the banner state's FINAL_QUIZ_POP_UP step); its button ends the step as
 * ScreenActionLambda's kind 1 does.
 */
@Composable
fun MainScreenDialogs(viewModel: MainScreenViewModel) {
    if (viewModel.bannerState.value == QuizMode.FINAL_QUIZ_POP_UP) {
        val close = { viewModel.pendingNotices.complete(QuizMode.UNKNOWN) }
        AlertDialog(
            onDismissRequest = close,
            confirmButton = { TextButton(onClick = close) { Text(viewModel.localizationService.getString(LocalizationKey.contin)) } },
            text = { Text(viewModel.localizationService.getString(LocalizationKey.final_test)) },
        )
    }
}

/**
 * The map's effects. Its one known effect, the confetti flag's reset (ObserveFlagCoroutine), reads a confetti
 * state that MainScreenViewModel does not hold, so nothing runs here yet.
 */
@Composable
fun MainScreenEffects(viewModel: MainScreenViewModel) {
}
