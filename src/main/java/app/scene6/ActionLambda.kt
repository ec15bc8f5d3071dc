/*
 * Packs many small UI callbacks into one zero-argument function object. The caller supplies an
 * untyped receiver, an integer index and an untyped argument, and invoking it casts both values to
 * the types that index expects and runs one action. Most actions put a NavigateToDestinationAction
 * or an alert into a view model's shared flow with tryEmit, so they never suspend. Others call
 * view model methods, advance dialogue frames or manage keyboard focus. invoke passes indices 0
 * through 23 to runAction, and a receiver or argument of the wrong type fails only when the action
 * runs.
 */
package app.scene6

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

/**
 * Shared zero-argument callback; [index] selects the action performed with [receiver] and [argument].
 */
class ActionLambda(
    val receiver: Any?,
    val index: Int,
    val argument: Any?,
) : Lambda<Unit>(0), Function0<Unit> {

    /**
     * Dispatches on index. Each branch uses unchecked as casts, so a mismatched receiver or
     * argument throws ClassCastException instead of being skipped. Every index in 0..23 without
     * its own branch, such as 9 or 23, reaches the final branch and is handled as a shop purchase.
     */
    fun runAction() {
        when (index) {
            0 -> {
                val vm = receiver as SceneScreenViewModel
                val scene = (argument as SceneClickHandlerHolder).scene
                // Asks for the scene display of the clicked scene by its sceneId. tryEmit returns
                // at once without suspending, and its Boolean result is not checked; the
                // navigation manager acts on the event later.
                vm.homeNavigationManager.events.tryEmit(
                    NavigateToDestinationAction(
                        destination = RouteKey(
                            SceneDisplayDestination,
                            SceneDisplayArgs(SceneRouteById(scene.sceneId)),
                            10
                        )
                    )
                )
            }

            1 -> {
                val vm = receiver as SceneScreenViewModel
                val scene = (argument as DefaultScene).sceneId
                // Uses the same destination as index 0, but routes through PracticeById with the
                // DefaultScene's own sceneId rather than through SceneRouteById.
                vm.homeNavigationManager.events.tryEmit(
                    NavigateToDestinationAction(
                        destination = RouteKey(
                            SceneDisplayDestination,
                            SceneDisplayArgs(PracticeById(scene)),
                            14
                        )
                    )
                )
            }

            2 -> {
                val vm = receiver as SplashLanguagesScreenViewModel
                // Raises the language alert before running the caller's callback, which must be a
                // () -> Unit.
                vm.appForegroundService.alerts.tryEmit(LanguageAlert)
                (argument as () -> Unit).invoke()
            }

            3 -> {
                val vm = receiver as SplashScreenViewModel
                // Resets progress to 0 before reporting WRONG_DEVICE_TIME. It then opens the
                // system date settings through the launcher passed as argument, so any result
                // returns to whoever registered that launcher.
                vm.progress.value = 0f
                vm.appForegroundService.alerts.tryEmit(OfferEvent(AlertType.WRONG_DEVICE_TIME))
                (argument as ActivityResultLauncher<Intent>).launch(Intent("android.settings.DATE_SETTINGS"))
            }

            4 -> {
                val vm = receiver as ProfileScreenViewModel
                val certificate = argument as JaltaLorCertificateData
                // Opens the certificate screen keyed by the certificate's seasonId.
                vm.homeNavigationManager.events.tryEmit(
                    NavigateToDestinationAction(
                        destination = RouteKey(
                            CertificateScreenDestination,
                            CerificateScreenArgs(CertificateBySeasonIdRoute(certificate.seasonId)),
                            19
                        )
                    )
                )
            }

            5 -> {
                val vm = receiver as ProfileScreenViewModel
                // The argument must be a String and is handed over unchanged.
                vm.signInWithGoogle(argument as String)
            }

            6 -> {
                (receiver as BaseDialogueFrame?)?.let { frame ->
                    (frame as? DefaultDialogueFrame)?.let {
                        val vm = argument as DialogueViewModel
                        // Only a DefaultDialogueFrame carries nextFrameId, so a null receiver or
                        // any other frame type does nothing. firstOrNull scans framesList in
                        // order: with duplicate ids the first match wins, and an unmatched id
                        // passes null to showFrame. Inside the predicate, the name frame refers to
                        // the list element.
                        vm.showFrame(vm.framesList.firstOrNull { frame -> frame.id == it.nextFrameId })
                    }
                }
            }

            7 -> {
                val item = receiver as ChoiceDialogueItem
                val nextId = (argument as DialogueChoice).nextId
                // Disables every option before the delay, so no other choice can be picked while
                // the next frame is pending. Each element must be a ChoiceOption or the cast
                // throws.
                item.question.choicesList.forEach {
                    (it as ChoiceOption).enabledState.value = false
                }
                item.coroutineScope.launch {
                    // Waits 300 ms in the item's own coroutine scope and then requests the frame
                    // with nextId. If that scope is cancelled during the wait, the request is
                    // never emitted.
                    delay(300)
                    item.eventFlow.emit(OnFrameIdRequired(nextId, null))
                }
            }

            8 -> {
                val keyboardController = receiver as SoftwareKeyboardController?
                if (keyboardController != null) {
                    keyboardController.hide()
                }
                (argument as FocusManager).clearFocus()
            }

            14 -> {
                (receiver as (() -> Unit)?)?.invoke()
                val vm = argument as SceneDisplayViewModel
                // Analytics are only logged while the scene state is SceneRunning. In any other
                // state the scenario is null and logging is skipped, but the breadcrumb dialog
                // below still opens.
                val sceneScenario = (vm.sceneState.value as? SceneRunning)?.sceneDisplayScenario
                sceneScenario?.let {
                    // Full-scene and game scenarios log nothing. Every other listed type logs its
                    // own closed event, with the scene id sent as text; for example, a sceneId of
                    // 42 goes out as "42".
                    when (it) {
                        is FullSceneByIdScenario,
                        is GameByIdScenario -> {
                            // Ignore
                        }
                        else -> {
                            // Log analytics event by scenario class
                            when (it) {
                                is IntroductionSceneScenario -> {
                                    vm.analyticsService.eventService.log(
                                        AnalyticsEvent.introduction_scene_closed,
                                        AnalyticsParam.SceneId to it.sceneData.sceneId.toString()
                                    )
                                }
                                is PracticePartScenario -> {
                                    vm.analyticsService.eventService.log(
                                        AnalyticsEvent.practice_closed,
                                        AnalyticsParam.SceneId to it.sceneData.sceneId.toString()
                                    )
                                }
                                is QuizSceneScenario -> {
                                    val sceneData = it.sceneData
                                    // Quiz scenes are the only ones that also send the chapter id.
                                    vm.analyticsService.eventService.log(
                                        AnalyticsEvent.quiz_scene_closed,
                                        AnalyticsParam.SceneId to sceneData.sceneId.toString(),
                                        AnalyticsParam.ChapterId to sceneData.chapterId.toString()
                                    )
                                }
                                is StoryPartScenario -> {
                                    vm.analyticsService.eventService.log(
                                        AnalyticsEvent.dialogue_closed,
                                        AnalyticsParam.SceneId to it.sceneData.sceneId.toString()
                                    )
                                }
                                is TheoryPartScenario -> {
                                    vm.analyticsService.eventService.log(
                                        AnalyticsEvent.theory_closed,
                                        AnalyticsParam.SceneId to it.sceneData.sceneId.toString()
                                    )
                                }
                                else -> {}
                            }
                        }
                    }
                }
                // Runs on every path through this branch, passing the current scene data and
                // marking the request as user-initiated.
                vm.showBreadcrumbDialog(scenario = vm.getCurrentSceneData(), fromUser = true)
            }

            17 -> {
                val state = receiver as DiagnosticsState
                @Suppress("UNCHECKED_CAST")
                (state.onAction as (Any?) -> Any?).invoke(state)
                (argument as () -> Unit).invoke()
            }

            18 -> {
                val destination = argument as MainDeveloperSettingsScreenViewModel
                // The when covers all six DeveloperDestination values. Each value only maps to its
                // ScreenRoutes entry, emitted on the developer settings navigation manager of the
                // view model held in argument.
                when (receiver as DeveloperDestination) {
                    DeveloperDestination.SCENES_LIST -> destination.settingsDevNavigationManager.events.tryEmit(
                        NavigateToDestinationAction(
                            ScreenRoutes.settingsDeveloperScenesListScreen
                        )
                    )

                    DeveloperDestination.SERVER_DATA -> destination.settingsDevNavigationManager.events.tryEmit(
                        NavigateToDestinationAction(
                            ScreenRoutes.settingsDeveloperServerDataScreen
                        )
                    )

                    DeveloperDestination.ARCADE -> destination.settingsDevNavigationManager.events.tryEmit(
                        NavigateToDestinationAction(
                            ScreenRoutes.settingsDeveloperArcadeScreen
                        )
                    )

                    DeveloperDestination.DIAGNOSTICS -> destination.settingsDevNavigationManager.events.tryEmit(
                        NavigateToDestinationAction(
                            ScreenRoutes.settingsDeveloperDiagnosticsScreen
                        )
                    )

                    DeveloperDestination.ADVANCED -> destination.settingsDevNavigationManager.events.tryEmit(
                        NavigateToDestinationAction(
                            ScreenRoutes.settingsDeveloperAdvancedScreen
                        )
                    )

                    DeveloperDestination.SOCKET_ACTIONS -> destination.settingsDevNavigationManager.events.tryEmit(
                        NavigateToDestinationAction(
                            ScreenRoutes.settingsDeveloperSocketActionsScreen
                        )
                    )
                }
            }

            19 -> {
                val vm = receiver as DeveloperSettingsScenesListViewModel
                val scene = (argument as SceneItemHolder).sceneData
                // Unlike index 0, routes by the scene item's contentId through SceneIdRoute.
                vm.homeNavigationManager.events.tryEmit(
                    NavigateToDestinationAction(
                        RouteKey(
                            SceneDisplayDestination,
                            SceneDisplayArgs(SceneIdRoute(scene.contentId)),
                            28
                        )
                    )
                )
            }

            21 -> {
                val vm = receiver as SettingsLanguagesScreenViewModel
                // Matches index 2, but for the settings language screen.
                vm.appForegroundService.alerts.tryEmit(LanguageAlert)
                (argument as () -> Unit).invoke()
            }

            22 -> {
                val vm = receiver as ShopScreenViewModel
                val activity = argument as Context
                // Wraps the Context in OnRewardButtonClick and leaves all further handling to
                // onAction.
                vm.onAction(OnRewardButtonClick(activity))
            }

            else -> {
                val vm = receiver as ShopScreenViewModel
                val model = argument as CoinsModel
                // Only the CoinsModel's productModel is forwarded to the purchase handler.
                vm.onAction(OnPurchaseButtonClick(model.productModel))
            }
        }
    }

    /**
     * Because the class implements Function0, any code holding this object as () -> Unit triggers
     * this dispatch when it calls it.
     */
    override fun invoke() {
        // Indices 0..23 only run side effects and return Unit. Indices 24 and above compute and
        // return a value, and everything from 29 upward lands in the final branch.
        // Those are kotlin-reflect internals, kept in ActionLambdaReflectInternals.kt outside the build.
        when (index) {
            in 0..23 -> {
                // Exceptions from the casts in runAction propagate out of invoke to the caller
                // unchanged.
                runAction()
                Unit
            }
        }
    }
}
