/*
 * Updates the view model's screen state on each navigation destination change. On the home and
 * quest routes it compares premium status with the last stored one. For each known route it
 * publishes a toolbar style, adjusts the tutorial, loader and active state, and stops or pauses
 * the music player. On home it also queues sign-in, restore, date-selection and daily-reward
 * alerts. A destination without a route skips all of this, an unlisted route only clears
 * userHasCoins, and every change sets a transparent status bar.
 */
package app.home.tasks

import android.os.Bundle
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import alert.AlertType
import alert.DailyRewardAlert
import alert.DateSelectAlert
import alert.StandardAlert
import app.calendar.DailyRewardAlertData
import app.calendar.DayData
import app.compose4.CertificateTask
import app.result.Loading
import app.navigation2.LeaderboardDestination
import app.navigation2.MainDestinations
import app.navigation2.ProfileScreenDestination as ProfileDestination
import app.navigation2.QuestDestination
import app.navigation2.ScreenRoutes.settings as SettingsDestination
import app.navigation2.StoreScreenDestination as ShopDestination
import app.navigation2.StoryDestination
import app.navigation2.VideoDestination
import app.preferences2.UserPreference
import app.preferences2.SettingsToggle
import app.premium.FreePrivilegeStatus
import app.premium.VipPrivilegeStatus
import app.tutorial.QuizMode
import rewards.RewardEntry
import app.styles.PresetStyles
import app.toolbar.OnToolbarTypeChange as ToolbarTypeChange
import app.ui.scene.ScreenState
import com.google.accompanist.systemuicontroller.SystemUiController
import com.prinolix.ed.home.HomeScreenViewModel
import kotlinx.coroutines.launch

class HomeNavigationListener(
    private val viewModel: HomeScreenViewModel,
    private val windowHolder: SystemUiController
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val route = destination.route
        // A routeless destination skips all screen updates but still reaches the status bar call
        // at the end.
        if (route != null) {
            val home = MainDestinations.home
            val isMain = route == home.route || route == QuestDestination.route
            if (isMain) {
                // Read fresh on each visit to a main screen.
                val status = viewModel.purchaseUseCase.session.getState()
                // Premium ran out since the last visit to a main screen
                if (viewModel.privilegeUserStatus is VipPrivilegeStatus && status is FreePrivilegeStatus) {
                    viewModel.showVipStatusEnd()
                }
                // Stored for the next main-screen visit: stored VIP and now free shows the end
                // notice once, then free is stored, so a later free/free visit stays silent.
                viewModel.privilegeUserStatus = status
            }
            // True for home and quest, false for every other route.
            viewModel.userHasCoins = isMain
            val playerState = viewModel.musicVolumeState
            val layoutHolder = viewModel.sceneClickHandler
            val toolbarHolder = viewModel.homeToolbarState.presenter
            // Each branch publishes its toolbar style first; routes not listed here change nothing
            // more.
            when (route) {
                home.route -> {
                    toolbarHolder.publish(ToolbarTypeChange(PresetStyles.HOME))
                    val value = viewModel.screenTracker.getStateFlow().value
                    // On home the tutorial is hidden unless the mode is introduction,
                    // completed-first, quiz or final quiz, in which case its visibility is kept.
                    if (value != QuizMode.INTRODUCTION && value != QuizMode.COMPLETED_FIRST && value != QuizMode.QUIZ && value != QuizMode.FINAL_QUIZ) {
                        layoutHolder.tutorialVisible.value = false
                    }
                    layoutHolder.loader.reset()
                    // Home is the only route that activates the layout; lesson leaves it as it is,
                    // and every other listed route deactivates it.
                    layoutHolder.setActive(true)
                    // Home, settings, achievements, leaderboard, quest, calendar and lesson stop
                    // playback; video and story only pause it; shop and profile leave it playing.
                    playerState.value.stop()
                    // tryEmit is used because this callback cannot suspend.
                    val alertManager = viewModel.appForegroundService.alerts
                    if (viewModel.profileSettingsUseCase.isEnabled()) {
                        // Writes SettingsToggle(1, false) to the app preferences before queuing
                        // the sign-in alert, whose action runs HomeActionHandler kind 3 with a
                        // null argument.
                        viewModel.profileSettingsUseCase.repository.appPreferences.editPreferences { SettingsToggle(1, false)(it) }
                        alertManager.tryEmit(StandardAlert(AlertType.SIGN_IN, { HomeActionHandler(viewModel, 3)(null) }))
                    }
                    if (viewModel.settingsUseCase.isEnabled()) {
                        // The restore alert is pushed on each home visit for which shouldShow
                        // returns true.
                        // Its answer (the first commit's HomeActionHandler kind 4, a restore screen
                        // under the settings route) names a screen no graph holds.
                        alertManager.tryEmit(StandardAlert(AlertType.RESTORE, {}))
                    }
                    if (viewModel.settingsUseCase.repository.getAppCategory() == UserPreference.UNKNOWN) {
                        // An UNKNOWN app category queues a date selection alert answered by
                        // HomeActionHandler kind 2.
                        alertManager.tryEmit(DateSelectAlert(alertAction = HomeActionHandler(viewModel, 2)))
                    }
                    // Launched in viewModelScope so it outlives this callback and is cancelled
                    // with the view model.
                    // Not launched (HomeScreenLaunchTask is nowhere in the sources):
                    // viewModel.viewModelScope.launch(block = HomeScreenLaunchTask(viewModel))
                    // The promotion VipSyncer cached (AppConfig.settings); a null
                    // promotion queues no reward alert.
                    val promotion = viewModel.soundSettings.cache.settings
                    // Builds the alert data from the promotion's id, current day, name and each
                    // day's type and amount; every daysData element must be a RewardEntry, or the
                    // cast throws.
                    val alertDetailData = if (promotion != null) {
                        DailyRewardAlertData(
                            promotion.promotionId,
                            promotion.currentDay,
                            promotion.promotionName,
                            promotion.daysData.map { it as RewardEntry }.map { DayData(it.type, it.amount) }
                        )
                    } else {
                        null
                    }
                    if (alertDetailData != null) {
                        // Accepting the reward runs CertificateTask kind 25 with the same alert
                        // data.
                        alertManager.tryEmit(DailyRewardAlert(data = alertDetailData, positiveAction = CertificateTask(viewModel, 25, alertDetailData)::execute))
                    }
                }
                VideoDestination.route -> {
                    toolbarHolder.publish(ToolbarTypeChange(PresetStyles.VIDEO))
                    // Video and story only hide the tutorial; the other listed routes except home
                    // and lesson call resetTutorial instead.
                    layoutHolder.tutorialVisible.value = false
                    layoutHolder.setActive(false)
                    playerState.value.pause?.invoke()
                }
                SettingsDestination.route -> {
                    toolbarHolder.publish(ToolbarTypeChange(PresetStyles.SETTINGS))
                    layoutHolder.resetTutorial()
                    // Settings, leaderboard, quest and calendar reset the loader as well;
                    // achievements, shop and profile keep its state.
                    layoutHolder.loader.reset()
                    layoutHolder.setActive(false)
                    playerState.value.stop()
                }
                MainDestinations.achievements.route -> {
                    toolbarHolder.publish(ToolbarTypeChange(PresetStyles.ACHIEVEMENTS))
                    layoutHolder.resetTutorial()
                    layoutHolder.setActive(false)
                    playerState.value.stop()
                }
                StoryDestination.route -> {
                    toolbarHolder.publish(ToolbarTypeChange(PresetStyles.STORY))
                    layoutHolder.tutorialVisible.value = false
                    layoutHolder.setActive(false)
                    playerState.value.pause?.invoke()
                }
                LeaderboardDestination.route -> {
                    toolbarHolder.publish(ToolbarTypeChange(PresetStyles.LEADERBOARD))
                    layoutHolder.resetTutorial()
                    layoutHolder.loader.reset()
                    layoutHolder.setActive(false)
                    playerState.value.stop()
                }
                QuestDestination.route -> {
                    toolbarHolder.publish(ToolbarTypeChange(PresetStyles.QUEST))
                    layoutHolder.resetTutorial()
                    layoutHolder.loader.reset()
                    layoutHolder.setActive(false)
                    playerState.value.stop()
                }
                MainDestinations.calendar.route -> {
                    toolbarHolder.publish(ToolbarTypeChange(PresetStyles.CALENDAR))
                    layoutHolder.resetTutorial()
                    layoutHolder.loader.reset()
                    layoutHolder.setActive(false)
                    playerState.value.stop()
                }
                MainDestinations.lesson.route -> {
                    toolbarHolder.publish(ToolbarTypeChange(PresetStyles.LESSON))
                    // Lesson neither resets the tutorial nor calls setActive; it marks the loader
                    // as Loading and the screen as Busy.
                    layoutHolder.loader.state.value = Loading()
                    layoutHolder.screenState.value = ScreenState.Busy
                    playerState.value.stop()
                }
                ShopDestination.route -> {
                    toolbarHolder.publish(ToolbarTypeChange(PresetStyles.SHOP))
                    layoutHolder.resetTutorial()
                    layoutHolder.setActive(false)
                }
                ProfileDestination.route -> {
                    toolbarHolder.publish(ToolbarTypeChange(PresetStyles.PROFILE))
                    layoutHolder.resetTutorial()
                    layoutHolder.setActive(false)
                }
            }
        }
        // Dark status bar icons everywhere except on the video screen
        val darkIcons = destination.route != VideoDestination.route
        // Runs for every destination; a null route differs from the video route, so it also gets
        // dark icons.
        windowHolder.setStatusBarColor(Color.Transparent, darkIcons = darkIcons)
    }
}
