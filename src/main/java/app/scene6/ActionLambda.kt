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
import androidx.compose.ui.platform.m2_2
import androidx.compose.ui.platform.o1_2
import dialogue2.DialogueChoice
import app.billing.Energy
import app.certificate.JaltaLorCertificateData
import app.dialogue4.ChoiceDialogueItem
import app.events.CoinsModel
import app.events.PurchaseButtonClick
import app.events.RewardButtonClick
import app.frame.DialogueViewModel
import app.frame.PronunciationResultFrame
import app.navigation2.CertificateBySeasonIdRoute
import app.navigation2.CertificateScreenDestination
import app.navigation2.NavigateToDestinationAction
import app.navigation2.SceneDataRoute
import app.navigation2.SceneDisplayArgs
import app.navigation2.SceneDisplayDestination
import app.navigation2.SceneIdRoute
import app.navigation2.SceneRouteById
import app.navigation2.ScreenRoutes
import app.navigation2.SeasonIdCertificateRoute
import app.quiz.frames.PracticeViewModel
import app.quiz.frames.RewardedPracticeWinState
import app.quiz.frames.SceneEvent
import app.scene.click.SceneClickHandlerHolder
import app.scene.state2.CompletionState
import app.ui.animation.AnimationController
import audio.playSoundEffect
import builtins.BuiltInClassFactory
import builtins.BuiltInMemberScope
import builtins.BuiltInsCustomizer
import builtins.BuiltInsHolder
import classids.ClassIds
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
import descriptors.ClassDecl
import descriptors.ClassKind
import descriptors.ConstructorDecl
import descriptors.Declaration
import descriptors.FunctionDecl
import descriptors.Modality
import developer.DeveloperDestination
import diagnostics2.DiagnosticsState
import focus.FocusController
import impl.ClassDeclImpl
import inlining.ValueClasses
import java.util.Calendar
import java.util.concurrent.TimeUnit
import jvmtypes.TypeDescriptors
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import launcher.ActivityLauncher
import lazyclass.LazyClassDecl
import lookup.ClassLookup
import missing.MissingClasses
import names.SimpleName
import providers.BuiltInsSettingsProvider
import reflection.ReflectedFunction
import reflection.ReflectionResolutionError
import reflection.SignatureMapper
import render.Renderers
import resolve.ResolverComponents
import routing.RouteEntry
import sceneslist.SceneItemHolder
import scenes.SceneData
import sounds.Sound
import storage.Storage
import text.TextUtils
import values.ValueSource
import volume.VolumeKey

/**
 * Shared zero-argument callback; [index] selects the action performed with [receiver] and [argument].
 */
class ActionLambda(
    val receiver: Any?,
    val index: Int,
    val argument: Any?,
) : Lambda<Any>(0), Function0<Any> {

    /**
     * [index] fixes the expected types of [receiver] and [argument]. A mismatched pairing throws
     * ClassCastException at the first cast of the branch.
     */
    fun runAction() {
        when (index) {
            0 -> {
                val vm = receiver as SceneScreenViewModel
                val scene = (argument as SceneClickHandlerHolder).scene
                vm.homeNavigationManager.eventFlow.tryEmit(
                    NavigateToDestinationAction(
                        destination = RouteEntry(
                            SceneDisplayDestination,
                            SceneDisplayArgs(SceneRouteById(scene.sceneId)),
                            10
                        )
                    )
                )
            }

            1 -> {
                val vm = receiver as SceneScreenViewModel
                val scene = (argument as SceneData).id
                vm.homeNavigationManager.eventFlow.tryEmit(
                    NavigateToDestinationAction(
                        destination = RouteEntry(
                            SceneDisplayDestination,
                            SceneDisplayArgs(SceneDataRoute(scene)),
                            14
                        )
                    )
                )
            }

            2 -> {
                val vm = receiver as SplashLanguagesScreenViewModel
                // The language alert is emitted before the caller's callback runs. Index 21
                // follows the same order.
                vm.appForegroundService.alerts.tryEmit(LanguageAlert)
                (argument as () -> Unit).invoke()
            }

            3 -> {
                val vm = receiver as SplashScreenViewModel
                // Progress is set and the wrong-time alert emitted before the system date settings
                // screen is launched.
                vm.progress.value = true
                vm.appForegroundService.alerts.tryEmit(OfferEvent(AlertType.WRONG_DEVICE_TIME))
                (argument as ActivityLauncher).launch(Intent("android.settings.DATE_SETTINGS"))
            }

            4 -> {
                val vm = receiver as ProfileScreenViewModel
                val certificate = argument as JaltaLorCertificateData
                vm.localizationService.events.tryEmit(
                    NavigateToDestinationAction(
                        destination = RouteEntry(
                            CertificateScreenDestination,
                            CertificateBySeasonIdRoute(SeasonIdCertificateRoute(certificate.seasonId)),
                            19
                        )
                    )
                )
            }

            5 -> {
                val vm = receiver as ProfileScreenViewModel
                vm.handleToken(argument as String)
            }

            6 -> {
                (receiver as BaseDialogueFrame?)?.let { frame ->
                    (frame as? DefaultDialogueFrame)?.let {
                        val vm = argument as DialogueViewModel
                        // Only a DefaultDialogueFrame advances, to its nextFrameId. A null frame
                        // or any other frame type does nothing.
                        vm.showFrame(it.nextFrameId)
                    }
                }
            }

            7 -> {
                val item = receiver as ChoiceDialogueItem
                val nextId = (argument as DialogueChoice).nextId
                // All choices are disabled right away, but the chosen id is emitted only after 300
                // ms. Choices therefore stop responding during the delay.
                item.frameItem.choices.forEach {
                    it.enabledState.value = false
                }
                item.coroutineScope.launch {
                    delay(300)
                    item.listenerIntentFlow.emit(nextId)
                }
            }

            8 -> {
                // Hiding the keyboard is skipped when there is no controller, but focus is cleared
                // in every case.
                val keyboardController = receiver as m2_2?
                if (keyboardController != null) {
                    (keyboardController as o1_2).a()
                }
                (argument as FocusController).clearFocus()
            }

            9 -> {
                val vm = receiver as SceneDisplayViewModel
                val state = argument as CompletionState
                vm.transitionOnTheoryOrDialogueFrameCompleted(state.settings)
            }

            10 -> {
                val speakingEnabled = receiver as DialogueViewModel
                val vm = argument as SceneDisplayViewModel
                val sceneData = vm.currentSceneData()?.sceneItem as? SceneData
                val sceneProgress = sceneData?.progress?.value
                // Counts as true only when scene data exists and its completion says not
                // completed. A missing scene, progress or completion gives false.
                val isSceneLoaded = sceneProgress?.completion?.isSceneCompleted == false
                val enterChat = speakingEnabled.currentFrame
                val lastFrame = enterChat as? DefaultDialogueFrame
                val logger = speakingEnabled.analyticsLogger
                // The closed event is logged only for a DefaultDialogueFrame that the view model
                // treats as speaking. It is independent of the pronunciation-result event below,
                // so one call can log both.
                if (lastFrame != null && speakingEnabled.isSpeakingFrame(lastFrame) && isSceneLoaded) {
                    logger.tracker.logEvent(
                        AnalyticsEvent.speaking_dialogue_closed,
                        AnalyticsParam.FrameId to lastFrame.id.toString()
                    )
                }

                if (speakingEnabled.screenState.value is PronunciationResultFrame) {
                    logger.tracker.logEvent(AnalyticsEvent.scene_closed_on_speaking_result)
                }
            }

            11 -> {
                val vm = receiver as SceneDisplayViewModel
                val scenario = argument as PracticePartScenario
                val sceneItem = scenario.sceneWithConfigData
                val successCount = sceneItem.successFlags
                val totalFlags = sceneItem.totalFlags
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
                    vm.analytics.tracker.logEvent(AnalyticsEvent.rate_alert_shown)
                    vm.alertController.events.tryEmit(
                        RateAlert(
                            onNegativeButtonClick = {
                                vm.analytics.tracker.logEvent(AnalyticsEvent.rate_alert_negative_button_clicked)
                            },
                            onPositiveButtonClick = {
                                vm.analytics.tracker.logEvent(AnalyticsEvent.rate_alert_positive_button_clicked)
                            })
                    )
                }

                // The rate alert needs flags 1/1 or 2/0, and the share alert needs exactly 1/2, so
                // one call never shows both.
                val scene = sceneItem
                val sharePreferences = vm.shareAlertInteractor.preferences
                // Shown only when both flags are non-null, share_alert_shown is false or absent,
                // and the flags are exactly success 1 and total 2.
                val isShareAlertAvailable = !(
                    scene.successFlags == null || scene.totalFlags == null ||
                        sharePreferences.store.sharedPreferences().getBoolean("share_alert_shown", false) ||
                        scene.successFlags != 1 || scene.totalFlags != 2
                    )

                // Share alert
                if (isShareAlertAvailable) {
                    vm.analytics.tracker.logEvent(AnalyticsEvent.share_shown)
                    vm.alertController.events.tryEmit(
                        ShareAlert(
                            onPositiveButtonClick = {
                                vm.analytics.tracker.logEvent(AnalyticsEvent.share_button_clicked)
                            },
                            onNegativeButtonClick = {
                                vm.analytics.tracker.logEvent(AnalyticsEvent.share_negative_button_clicked)
                            }
                        )
                    )
                }

                // The scenario is closed whether or not either alert was emitted, and it is closed
                // after them. This path passes false for the close-button flag, unlike index 14.
                vm.closeScenario(scenario, false)
            }

            12 -> {
                val vm = receiver as SceneDisplayViewModel
                val scene = argument as QuizSceneScenario
                val motivation = scene.sceneWithConfigData.content?.motivation
                if (motivation != null) {
                    // When a motivation exists, the quiz starts only from the callback passed to
                    // showMotivation. Otherwise it starts immediately.
                    vm.showMotivation(motivation, scene.sceneWithConfigData.id) {
                        vm.startQuizScenario(scene)
                    }
                } else {
                    vm.startQuizScenario(scene)
                }
            }

            13 -> {
                val vm = receiver as SceneDisplayViewModel
                val tapedEnergy = argument as Energy?
                vm.trialOfferHandler.onPracticeTapped(tapedEnergy)
                val sceneItem = vm.currentSceneData()?.sceneItem
                // With no current scene the event still fires, with scene id "-1".
                val sceneId = sceneItem?.sceneId ?: -1
                vm.analytics.tracker.logEvent(
                    AnalyticsEvent.trial_offer_practice_taped,
                    AnalyticsParam.SceneId to sceneId.toString()
                )
            }

            14 -> {
                (receiver as (() -> Unit)?)?.invoke()
                val vm = argument as SceneDisplayViewModel
                val sceneScenario = (vm.uiState.value as? SceneRunning)?.scenario
                sceneScenario?.let {
                    // Full-scene and game scenarios log no close event. Every other scenario type
                    // logs its own event keyed by scene id, and quiz scenes also add the chapter
                    // id.
                    when (it) {
                        is FullSceneByIdScenario,
                        is GameByIdScenario -> {
                            // Ignore
                        }
                        else -> {
                            // Log analytics event by scenario class
                            when (it) {
                                is IntroductionSceneScenario -> {
                                    vm.analytics.tracker.logEvent(
                                        AnalyticsEvent.introduction_scene_closed,
                                        AnalyticsParam.SceneId to it.sceneWithConfigData.id.toString()
                                    )
                                }
                                is PracticePartScenario -> {
                                    vm.analytics.tracker.logEvent(
                                        AnalyticsEvent.practice_closed,
                                        AnalyticsParam.SceneId to it.sceneWithConfigData.id.toString()
                                    )
                                }
                                is QuizSceneScenario -> {
                                    val sceneData = it.sceneWithConfigData
                                    vm.analytics.tracker.logEvent(
                                        AnalyticsEvent.quiz_scene_closed,
                                        AnalyticsParam.SceneId to sceneData.id.toString(),
                                        AnalyticsParam.ChapterId to sceneData.chapterId.toString()
                                    )
                                }
                                is StoryPartScenario -> {
                                    vm.analytics.tracker.logEvent(
                                        AnalyticsEvent.dialogue_closed,
                                        AnalyticsParam.SceneId to it.sceneWithConfigData.id.toString()
                                    )
                                }
                                is TheoryPartScenario -> {
                                    vm.analytics.tracker.logEvent(
                                        AnalyticsEvent.theory_closed,
                                        AnalyticsParam.SceneId to it.sceneWithConfigData.id.toString()
                                    )
                                }
                                else -> {}
                            }
                        }
                    }
                }
                // Runs even when the UI state is not SceneRunning, so closing never depends on the
                // analytics branch above.
                vm.closeScenario(sceneItem = vm.currentSceneData(), byCloseButton = true)
            }

            15 -> {
                val vm = receiver as PracticeViewModel
                val winState = argument as RewardedPracticeWinState
                val coins = winState.coins
                val combo = winState.combo
                val xp = winState.xp
                // The coin sound starts before the overlay is set. The reward animation gets
                // coins, combo and xp, and calls onRewardAnimationEnd when it finishes.
                vm.soundPlayer.playSoundEffect(volume = VolumeKey.SoundEffectVolume, soundEffect = Sound.COINS_WIN_FRAME)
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
                vm.events.tryEmit(RequireMistakeAlert(event))
            }

            17 -> {
                val state = receiver as DiagnosticsState
                // The state is handed to its own update callback, then the caller's callback runs.
                state.onUpdate(state)
                (argument as () -> Unit).invoke()
            }

            18 -> {
                val destination = argument as MainDeveloperSettingsScreenViewModel
                // Each developer destination maps to exactly one settings screen route.
                when (receiver as DeveloperDestination) {
                    DeveloperDestination.SCENES_LIST -> destination.navigationManager.events.tryEmit(
                        NavigateToDestinationAction(
                            ScreenRoutes.settingsDeveloperScenesListScreen
                        )
                    )

                    DeveloperDestination.SERVER_DATA -> destination.navigationManager.events.tryEmit(
                        NavigateToDestinationAction(
                            ScreenRoutes.settingsDeveloperServerDataScreen
                        )
                    )

                    DeveloperDestination.ARCADE -> destination.navigationManager.events.tryEmit(
                        NavigateToDestinationAction(
                            ScreenRoutes.settingsDeveloperArcadeScreen
                        )
                    )

                    DeveloperDestination.DIAGNOSTICS -> destination.navigationManager.events.tryEmit(
                        NavigateToDestinationAction(
                            ScreenRoutes.settingsDeveloperDiagnosticsScreen
                        )
                    )

                    DeveloperDestination.ADVANCED -> destination.navigationManager.events.tryEmit(
                        NavigateToDestinationAction(
                            ScreenRoutes.settingsDeveloperAdvancedScreen
                        )
                    )

                    DeveloperDestination.SOCKET_ACTIONS -> destination.navigationManager.events.tryEmit(
                        NavigateToDestinationAction(
                            ScreenRoutes.settingsDeveloperSocketActionsScreen
                        )
                    )
                }
            }

            19 -> {
                val vm = receiver as DeveloperSettingsScenesListViewModel
                val scene = (argument as SceneItemHolder).sceneItem
                vm.homeNavigationManager.eventFlow.tryEmit(
                    NavigateToDestinationAction(
                        RouteEntry(
                            SceneDisplayDestination,
                            SceneDisplayArgs(SceneIdRoute(scene.sceneId)),
                            28
                        )
                    )
                )
            }

            20 -> {
                ((receiver as ValueSource).current() as EnergyChangeAction?)
                    ?.let {
                        val vm = argument as SocketDeveloperSettingsViewModel
                        vm.energyController.socket.sendAction(it)
                    }
            }

            21 -> {
                val vm = receiver as SettingsLanguagesScreenViewModel
                vm.appForegroundService.alerts.tryEmit(LanguageAlert)
                (argument as () -> Unit).invoke()
            }

            22 -> {
                val vm = receiver as ShopScreenViewModel
                val activity = argument as Context
                vm.onAction(RewardButtonClick(activity))
            }

            else -> {
                // Besides 23, this also handles any index outside 0..22. Through invoke it is
                // reached only with 23.
                val vm = receiver as ShopScreenViewModel
                val model = argument as CoinsModel
                vm.onAction(PurchaseButtonClick(model.product))
            }
        }
    }

    override fun invoke(): Any {
        // Indices 0..23 only run side effects and return Unit. Indices 24 and above compute and
        // return a value, and everything from 29 upward lands in the final branch.
        return when (index) {
            in 0..23 -> {
                runAction()
                Unit
            }

            24 -> {
                val owner = receiver as ReflectedFunction
                val container = owner.container
                val name = argument as String
                val signature = owner.signature
                val members: Collection<*>
                val candidates = ArrayList<Any?>()
                // The name "<init>" selects constructors. Every other name is looked up among the
                // container's functions with that simple name.
                if (name == "<init>") {
                    members = container.constructors().toList()
                    for (member in members) {
                        val descriptor = member as ConstructorDecl
                        val sig = if (descriptor.isPrimary) {
                            val location = descriptor.containingDeclaration
                            if (ValueClasses.isValueClass(location)) {
                                val mapped = SignatureMapper.mapSignature(descriptor).asString()
                                // A value class's primary constructor must map to a JVM name
                                // starting with "constructor-impl" and returning void ("...)V").
                                // Any other shape fails here with IllegalArgumentException before
                                // any comparison is made.
                                require(mapped.startsWith("constructor-impl", false) && mapped.endsWith(")V", false)) {
                                    "Invalid signature of $descriptor: $mapped"
                                }
                                // The trailing "V" is swapped for the type descriptor of the
                                // containing class. For example, "constructor-impl(I)V" becomes
                                // "constructor-impl(I)" followed by that class's descriptor, so
                                // [signature] has to carry the class as its return type.
                                val withoutReturnType = TextUtils.removeTrailing("V", mapped)
                                // Throws NullPointerException if the containing declaration has no
                                // class id.
                                val classId = ClassIds.classIdOf(descriptor.containingDeclaration)!!
                                withoutReturnType + TypeDescriptors.descriptorOf(classId.asString())
                            } else {
                                SignatureMapper.mapSignature(descriptor).asString()
                            }
                        } else {
                            SignatureMapper.mapSignature(descriptor).asString()
                        }
                        if (sig == signature) {
                            candidates.add(member)
                        }
                    }
                } else {
                    members = container.functions(SimpleName.of(name))
                    for (member in members) {
                        if (SignatureMapper.mapSignature(member as FunctionDecl).asString() == signature) {
                            candidates.add(member)
                        }
                    }
                }
                // Resolution succeeds only with exactly one match. Zero matches and several equal
                // signatures both throw, and the message lists every member that was searched, or
                // "no members found" when that list is empty.
                if (candidates.size != 1) {
                    val error = members.joinToString("\n", transform = Renderers.MEMBER_DESCRIPTION)
                    throw ReflectionResolutionError(
                        "Function '$name' (JVM signature: $signature) not resolved in $container:" +
                            if (error.isEmpty()) " no members found" else "\n$error"
                    )
                }
                // A match found among constructors is still cast to FunctionDecl here, so
                // ConstructorDecl has to be usable as FunctionDecl.
                candidates.single() as FunctionDecl
            }

            25 -> {
                val target = receiver as Class<*>
                val idk = argument as Map<*, *>
                StringBuilder().apply {
                    append('@')
                    val annotationType = target.canonicalName
                    append(annotationType)
                    // Produces "@" plus the canonical name plus the map entries in parentheses,
                    // joined by ", ". An empty map gives "@Name()". A class without a canonical
                    // name appends "null", since StringBuilder does so for a null String.
                    idk.entries.joinTo(this, ", ", "(", ")", transform = Renderers.ANNOTATION_ENTRY)
                }.toString()
            }

            26 -> {
                val factory = receiver as BuiltInClassFactory
                val computeContainingDeclaration = factory.computeContainingDeclaration
                val module = factory.module
                val containingDeclaration = computeContainingDeclaration(module) as Declaration
                val supertypes = listOf(module.builtIns().anyType())
                val storage = argument as Storage
                // An abstract interface whose only supertype is Any, placed under the declaration
                // computed from the factory's module.
                val classDecl = ClassDeclImpl(
                    containingDeclaration,
                    BuiltInClassFactory.NAME,
                    Modality.ABSTRACT,
                    ClassKind.INTERFACE,
                    supertypes,
                    storage
                )
                // The declaration is initialized with a member scope over the same storage, an
                // empty set and null.
                classDecl.initialize(BuiltInMemberScope(storage, classDecl), emptySet(), null)
                classDecl
            }

            27 -> {
                val holder = receiver as BuiltInsHolder
                val builtInsModule = holder.builtInsModule
                val storage = argument as Storage
                // The customizer shares the builtins module and storage with the holder it was
                // built from.
                BuiltInsCustomizer(builtInsModule, storage, BuiltInsSettingsProvider(holder, 26))
            }

            28 -> {
                val customizer = receiver as BuiltInsCustomizer
                val module = customizer.settings().module
                val storage = argument as Storage
                val settingsModule = customizer.settings().module
                // The class is looked up in the customizer's settings module. MissingClasses is
                // created from the same storage and module.
                ClassLookup.findClass(
                    module,
                    BuiltInClassFactory.CLASS_ID,
                    MissingClasses(storage, settingsModule)
                ).defaultType()
            }

            else -> {
                val classDecl = receiver as LazyClassDecl
                val outerClass = argument as ClassDecl
                val context = classDecl.context
                val components = context.s as ResolverComponents
                // Fresh components built from the current ones, without the cached value
                val copiedComponents = ResolverComponents(
                    components.storage,
                    components.classFinder,
                    components.binaryClassFinder,
                    components.deserializedResolver,
                    components.signaturePropagator,
                    components.errorReporter,
                    components.resolverCache,
                    components.propertyInitializer,
                    components.samResolver,
                    components.sourceElementFactory,
                    components.moduleClassResolver,
                    components.supertypeLoopChecker,
                    components.lookupTracker,
                    components.module,
                    components.reflectionTypes,
                    components.annotationResolver,
                    components.signatureEnhancement,
                    components.classesTracker,
                    components.settings,
                    components.typeChecker,
                    components.enhancementState,
                    components.moduleResolver
                )
                val newContext = androidx.fragment.app.g_2(copiedComponents, context.G, context.H)
                val containingDeclaration = classDecl.containingDeclaration
                // The new declaration keeps the containing declaration and source class of the old
                // one, takes [argument] as its outer class, and uses the rebuilt context.
                LazyClassDecl(newContext, containingDeclaration, classDecl.sourceClass, outerClass)
            }
        }
    }
}
