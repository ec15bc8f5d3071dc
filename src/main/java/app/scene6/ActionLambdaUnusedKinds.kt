/*
 * Pairs a kind index with an untyped receiver and argument, and runAction dispatches on that
 * index, casting both to the view model and payload that kind expects. The kinds log analytics,
 * emit rate and share alerts on the foreground alert flow, start a quiz scene now or after a
 * motivation, start a reward animation, emit a mistake alert and send an energy action over a
 * socket. Nothing is stored between calls; each kind reads what it needs from its view model when
 * it runs. An index with no branch does nothing, because the when has no else.
 */
package app.scene6

// Kinds of ActionLambda that no code of the app creates (9-13, 15, 16, 20), over members the
// view models do not have (SceneDisplayViewModel.transitionOnTheoryOrDialogueFrameCompleted,
// showMotivation, trialOfferHandler, rateAlertInteractor; DialogueViewModel.isSpeakingFrame;
// PracticeViewModel.soundPlayer/overlayState; ConversationViewModel; SocketDeveloperSettingsViewModel
// energyController): moved here unchanged from ActionLambda.kt and kept out of the build.

import adventure.display.FullSceneByIdScenario
import adventure.display.GameByIdScenario
import adventure.display.IntroductionSceneScenario
import adventure.display.PracticePartScenario
import adventure.display.QuizSceneScenario
import adventure.display.SceneRunning
import adventure.display.StoryPartScenario
import adventure.display.TheoryPartScenario
import alert.AlertType
import alert.OfferEvent
import alert.LanguageAlert
import alert.RateAlert
import alert.ShareAlert
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import android.content.Context
import android.content.Intent
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.focus.FocusManager
import dialogue2.DialogueChoice
import app.billing.Energy
import app.certificate.JaltaLorCertificateData
import app.dialogue4.ChoiceDialogueItem
import app.events.CoinsModel
import app.events.OnPurchaseButtonClick
import app.events.OnRewardButtonClick
import dialogue.DialogueViewModel
import dialogue.frame.OnFrameIdRequired
import app.choice.ChoiceOption
import app.scene.DefaultScene
import app.navigation2.PracticeById
import app.navigation.action.RouteKey
import app.frame.PronunciationResultFrame
import app.navigation2.CertificateBySeasonIdRoute
import app.navigation2.CertificateScreenDestination
import app.navigation2.NavigateToDestinationAction
import app.navigation2.SceneDisplayArgs
import app.navigation2.SceneDisplayDestination
import app.navigation2.SceneIdRoute
import app.navigation2.SceneRouteById
import app.navigation2.ScreenRoutes
import app.navigation2.CerificateScreenArgs
import app.quiz.frames.PracticeViewModel
import app.quiz.frames.RewardedPracticeWinState
import app.quiz.frames.SceneEvent
import app.scene.click.SceneClickHandler as SceneClickHandlerHolder
import app.scene.state2.CompletionState
import app.ui.animation.AnimationController
import audio.playSoundEffect
import com.prinolix.ed.domain.internal.energy.EnergyChangeAction
import com.prinolix.ed.domain.model.scene.frame.BaseDialogueFrame
import com.prinolix.ed.domain.model.scene.frame.DefaultDialogueFrame
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel
import com.prinolix.ed.intro.languages.SplashLanguagesScreenViewModel
import com.prinolix.ed.intro.splash.SplashScreenViewModel
import com.prinolix.ed.profile.ProfileScreenViewModel
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import com.prinolix.ed.settings.ui.developer.main.MainDeveloperSettingsScreenViewModel
import com.prinolix.ed.settings.ui.developer.sceneslist.DeveloperSettingsScenesListViewModel
import com.prinolix.ed.settings.ui.developer.socket.SocketDeveloperSettingsViewModel
import com.prinolix.ed.settings.ui.languages.SettingsLanguagesScreenViewModel
import com.prinolix.ed.shop.ShopScreenViewModel
import common.DialogueEvent
import conversation.ConversationViewModel
import app.practice.state.RequireMistakeAlert
import developer.DeveloperDestination
import diagnostics2.DiagnosticsState
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.activity.result.ActivityResultLauncher
import app.sceneitem.SceneEvent as SceneItemHolder
import sounds.Sound
import values.ValueSource
import volume.VolumeKey

/**
 * The casts happen only inside runAction, so a receiver or argument that doesn't fit its kind
 * fails there with ClassCastException, not at construction.
 */
class ActionLambdaUnusedKinds(val receiver: Any?, val index: Int, val argument: Any?) {
    fun runAction() {
        when (index) {
            9 -> {
                val vm = receiver as SceneDisplayViewModel
                val state = argument as CompletionState
                // Only the settings of the completion state are passed on.
                vm.transitionOnTheoryOrDialogueFrameCompleted(state.settings)
            }

            10 -> {
                // Here the receiver is the dialogue view model and the argument the scene display
                // view model, the reverse of the other view model kinds.
                val speakingEnabled = receiver as DialogueViewModel
                val vm = argument as SceneDisplayViewModel
                // The current scene counts only when its spec state is a DefaultScene; any other
                // spec state, or no scene data, leaves sceneProgress null.
                val sceneData = vm.getCurrentSceneData()?.specState as? DefaultScene
                val sceneProgress = sceneData?.sceneCompletion?.value
                // True only when a completion value exists and is not the completed state; a null
                // value gives false, so no speaking log is written for a scene without progress.
                val isSceneLoaded = sceneProgress?.isCompleted() == false
                val enterChat = speakingEnabled.currentFrame
                val lastFrame = enterChat as? DefaultDialogueFrame
                val logger = speakingEnabled.analyticsService
                // speaking_dialogue_closed is logged with the frame id only when the current frame
                // is a DefaultDialogueFrame, it counts as speaking and the scene isn't completed.
                if (lastFrame != null && speakingEnabled.isSpeakingFrame(lastFrame) && isSceneLoaded) {
                    logger.eventService.log(
                        AnalyticsEvent.speaking_dialogue_closed,
                        AnalyticsParam.FrameId to lastFrame.id.toString()
                    )
                }

                // Checked independently of the first log, so one call can log both events.
                if (speakingEnabled.uiState.value is PronunciationResultFrame) {
                    logger.eventService.log(AnalyticsEvent.scene_closed_on_speaking_result)
                }
            }

            11 -> {
                val vm = receiver as SceneDisplayViewModel
                val scenario = argument as PracticePartScenario
                val sceneItem = scenario.sceneData
                // A null successFlags or totalFlags blocks both the rate and the share alert.
                val successCount = sceneItem.successFlags
                val totalFlags = sceneItem.totalFlags
                // The rate alert is blocked when rate_alert_shown_build holds 408 or more, or
                // rate_alert_shown is later than now minus one day; a missing key reads as -1 and
                // passes both tests. For example, a rate_alert_shown time from 12 hours ago is
                // above now minus 24 hours, so the alert is skipped.
                val ratePreferences = vm.rateAlertInteractor.preferences
                // Not yet shown on this build, not within the last day, and only for 1/1 or 2/0 flags
                val isRateAlertAvailableWithinLimit = !(
                    ratePreferences.store.sharedPreferences().getLong("rate_alert_shown_build", -1L) >= 408L ||
                        successCount == null || totalFlags == null ||
                        ratePreferences.store.sharedPreferences().getLong("rate_alert_shown", -1L) >
                        Calendar.getInstance().timeInMillis - TimeUnit.DAYS.toMillis(1L) ||
                        (successCount != 1 || totalFlags != 1) && (successCount != 2 || totalFlags != 0)
                    )

                // Rate alert
                if (isRateAlertAvailableWithinLimit) {
                    // The shown event is logged before the alert is emitted; the two button
                    // actions only log which button was clicked.
                    vm.analyticsService.eventService.log(AnalyticsEvent.rate_alert_shown)
                    vm.appForegroundService.alerts.tryEmit(
                        RateAlert(
                            negativeAction = {
                                vm.analyticsService.eventService.log(AnalyticsEvent.rate_alert_negative_button_clicked)
                            },
                            positiveAction = {
                                vm.analyticsService.eventService.log(AnalyticsEvent.rate_alert_positive_button_clicked)
                            })
                    )
                }

                // The share alert needs exactly 1 success flag of 2 total, which the rate rule
                // never accepts, so one call emits at most one of the two alerts. For example,
                // flags 1 of 2 skip the rate alert and can show the share alert.
                val scene = sceneItem
                val sharePreferences = vm.shareAlertInteractor.preferences
                // share_alert_shown is only read here; a missing key reads as false and lets the
                // alert through.
                val isShareAlertAvailable = !(
                    scene.successFlags == null || scene.totalFlags == null ||
                        sharePreferences.store.sharedPreferences().getBoolean("share_alert_shown", false) ||
                        scene.successFlags != 1 || scene.totalFlags != 2
                    )

                // Share alert
                if (isShareAlertAvailable) {
                    vm.analyticsService.eventService.log(AnalyticsEvent.share_shown)
                    vm.appForegroundService.alerts.tryEmit(
                        ShareAlert(
                            positiveAction = {
                                vm.analyticsService.eventService.log(AnalyticsEvent.share_button_clicked)
                            },
                            negativeAction = {
                                vm.analyticsService.eventService.log(AnalyticsEvent.share_negative_button_clicked)
                            }
                        )
                    )
                }

                // The breadcrumb dialog is requested on every call, whichever alerts were emitted,
                // with false as its second argument.
                vm.showBreadcrumbDialog(scenario, false)
            }

            12 -> {
                val vm = receiver as SceneDisplayViewModel
                val scene = argument as QuizSceneScenario
                // A null content or motivation starts the quiz at once; otherwise startQuizScene
                // runs from the callback handed to showMotivation with the scene id, so each path
                // starts the quiz through one call.
                val motivation = scene.sceneData.content?.motivation
                if (motivation != null) {
                    vm.showMotivation(motivation, scene.sceneData.sceneId) {
                        vm.startQuizScene(scene)
                    }
                } else {
                    vm.startQuizScene(scene)
                }
            }

            13 -> {
                val vm = receiver as SceneDisplayViewModel
                // The tapped energy may be null and is passed to the trial offer handler as is.
                val tapedEnergy = argument as Energy?
                vm.trialOfferHandler.onPracticeTapped(tapedEnergy)
                val sceneItem = vm.getCurrentSceneData()?.specState
                // -1 is logged as the scene id when there is no current scene data or spec state.
                val sceneId = sceneItem?.contentId ?: -1
                vm.analyticsService.eventService.log(
                    AnalyticsEvent.trial_offer_practice_taped,
                    AnalyticsParam.SceneId to sceneId.toString()
                )
            }

            15 -> {
                val vm = receiver as PracticeViewModel
                val winState = argument as RewardedPracticeWinState
                // Coins, combo and xp come from the win state and go straight into the animation
                // controller.
                val coins = winState.coins
                val combo = winState.combo
                val xp = winState.xp
                // The coin sound is requested at the sound effect volume before the overlay state
                // changes.
                vm.soundPlayer.playSoundEffect(volume = VolumeKey.SoundEffectVolume, soundEffect = Sound.COINS_WIN_FRAME)
                // Assigning overlayState replaces the current overlay; onRewardAnimationEnd is
                // passed as a method reference to run when the animation ends.
                vm.overlayState.value = SceneEvent(
                    AnimationController(
                        logger = vm.eventLogger,
                        combo = combo,
                        coins = coins,
                        xp = xp,
                        onAnimationEnd = vm::onRewardAnimationEnd
                    )
                )
            }

            16 -> {
                val vm = receiver as ConversationViewModel
                val event = argument as DialogueEvent
                // The dialogue event is wrapped in RequireMistakeAlert and offered with tryEmit,
                // which returns at once instead of suspending.
                vm.events.tryEmit(RequireMistakeAlert(event))
            }

            // The receiver's current value is read once; when it is null nothing is sent and the
            // argument is never cast.
            20 -> {
                ((receiver as ValueSource).current() as EnergyChangeAction?)
                    ?.let {
                        val vm = argument as SocketDeveloperSettingsViewModel
                        // The action is sent through the socket of the view model's energy
                        // controller.
                        vm.energyController.socket.sendAction(it)
                    }
            }

        }
    }
}
