package mainscreen

import analytics.AnalyticsEvent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.tasks.HomeActionHandler
import app.navigation2.NavigateToDestinationAction
import app.navigation2.ScreenRoutes
import app.navigation2.StoreScreenDestination
import app.navigation2.WorkbookArgs
import app.tutorial.QuizMode
import com.prinolix.ed.home.foreground.main.MainScreenViewModel
import localization.LocalizationKey
import navigation.WorkbookRoute
import routing.RouteWithArgs

/** The arcade control's word: the app's texts hold none for the arcade, so a plain placeholder. */
private const val ARCADE_LABEL = "Arcade"

/**
 * The map's bottom bar: a control for each page of the home graph the map leads to, each sending the app's
 * own navigation request on the home channel: the workbook (as ScreenActionLambda's kind 2: not during the
 * tutorial's adventure step, logged as open_workbook), the arcade (ScreenRoutes.arcadeScreen, as the empty
 * tank's alert sends it), the shop (StoreScreenDestination, as the scenes' store action), the profile (home's
 * HomeActionHandler kind 3) and settings (ScreenRoutes.settings). The arcade control shows the view model's
 * error state while it counts: the arcade's timer (ArcadeRepository.remainingPolls, seconds, counted down).
 */
@Composable
fun MainScreenBottomBar(viewModel: MainScreenViewModel) {
    val home = LocalHomeScreenViewModel.current
    val words = viewModel.localizationService
    val channel = viewModel.homeNavigationManager
    Row(Modifier.fillMaxWidth()) {
        BarButton(words.getString(LocalizationKey.workbook)) {
            if (viewModel.bannerState.value != QuizMode.ADVENTURE) {
                channel.emit(NavigateToDestinationAction(RouteWithArgs(WorkbookRoute.DEFAULT, WorkbookArgs(), 8)))
                viewModel.analyticsService.eventService.log(AnalyticsEvent.open_workbook)
            }
        }
        BarButton(viewModel.errorState.value?.takeIf { it > 0 }?.let { "$ARCADE_LABEL $it" } ?: ARCADE_LABEL) {
            channel.emit(NavigateToDestinationAction(ScreenRoutes.arcadeScreen))
        }
        BarButton(words.getString(LocalizationKey.shop)) {
            channel.emit(NavigateToDestinationAction(StoreScreenDestination))
        }
        BarButton(words.getString(LocalizationKey.profile)) {
            home?.let { HomeActionHandler(it, 3).invoke(null) }
        }
        BarButton(words.getString(LocalizationKey.settings)) {
            channel.emit(NavigateToDestinationAction(ScreenRoutes.settings))
        }
    }
}

@Composable
private fun androidx.compose.foundation.layout.RowScope.BarButton(label: String, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.weight(1f), contentPadding = PaddingValues(2.dp)) {
        Text(label, fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
