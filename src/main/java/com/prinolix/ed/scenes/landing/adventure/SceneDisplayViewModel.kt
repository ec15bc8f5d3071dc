/*
 * Runs one scene screen from opening to exit. The init block decodes the route from the
 * SavedStateHandle, loads the scene through loadSceneContent, wraps the content in a scenario
 * stored in sceneState and starts that route's first step. Each step puts a screen model
 * (DialogueViewModel, TheoryPresenter, PracticeViewModel or FrameStateHolder) into
 * currentContentState and subscribes to that model's event flow, so the end of one step calls the
 * next. A full scene runs summary, introduction, theory, welcome, practice, motivation and then
 * the status screen, and a part that has no content is skipped. Back presses from the toolbar flow
 * go to processCurrentSceneState. The scene ends through showBreadcrumbDialog or
 * finishSceneAndNavigate, and both emit through tryEmit to appForegroundService.alerts and
 * homeNavigationManager.events.
 */
package com.prinolix.ed.scenes.landing.adventure

import app.adventure.AdventureTopicLoader
import app.adventure.JaltaLorReplayUseCase
import app.adventure.ReplayTheoryHolder
import sessionstate.SessionStateReader
import ads.AdsCountResolver
import ads.AdsLimitResolver
import ads.UnityAdsHolder
import alert.AlertType
import alert.AppForegroundService
import alert.ExitNavigationAction
import alert.PurchaseAlert
import alert.StandardAlert
import alert.SubscriptionOfferAlert
import alert.TimerAlert
import app.analytics2.ScreenViewLogger
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import confighandles.ConfigHandle
import answers.AnswerSource
import answers.GameCorrect
import answers.GameWrong
import app.cache.AppPreferences
import app.purchase.BillingPurchaseSource
import experienceflags.ExperienceFlagReader
import app.recording.StartPronunciationFlowUseCase
import com.prinolix.ed.domain.model.scene.frame.BaseDialogueFrame
import com.prinolix.ed.domain.model.scene.frame.BaseTheoryFrame
import app.util.ComponentHelper
import triples.DependencyTriple
import shared.ContentCoordinator
import app.shared.ContentService
import app.shared.FrameLoader
import app.shared.MultiTask
import app.shared.MultiTypeHolder
import app.analytics.AnalyticsReporter
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import dialogue.DialogueViewModel
import dialogue.ResultsReady
import app.frame.PronunciationImprovementFrame
import app.frame.PronunciationResultFrame
import app.energy2.EnergyStatReader
import app.energy2.EnergyValueSelector
import app.shared.ui.AppError
import app.quiz.result2.JaltaLorState
import dialogue2.FrameType
import app.probe.JaltaLorEndFrame
import app.probe.FrameStateHolder
import app.probe.PronunciationConfirmationType
import app.probe.QuizResult
import app.scene.state2.CompletedJaltaLorResult
import app.scene.state2.CompletedGame
import app.scene.state2.JaltaLorSceneCompletionData
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import localization.StringTable
import app.events3.BackgroundEventSource
import app.events3.Priority
import app.navigation2.CerificateScreenArgs
import app.navigation2.CertificateBySeasonIdRoute
import app.navigation2.CertificateScreenDestination
import app.navigation2.ChapterScreenDestination
import app.navigation2.DialoguesByIdRoute
import app.navigation2.JaltaLorResultRoute
import app.navigation2.JaltaLorRoute
import app.navigation2.GameByIdRoute
import app.navigation2.IntroById
import app.navigation2.NavEventChannel
import app.navigation2.NavigateToDestinationAction
import app.navigation2.NavigationArgs
import app.navigation2.PracticeById
import app.navigation2.ProfileScreenDestination
import app.navigation2.QuizById
import app.navigation2.QuizTab
import app.navigation2.SceneDisplayArgs
import app.navigation2.SceneDisplayDestination
import app.navigation2.SceneIdRoute
import app.navigation2.ScreenRoutes
import app.navigation2.TheoryByIdRoute
import app.navigation2.TheoryRePracticeRoute
import app.navigation2.QuizResultRoute
import app.navigation2.WorkbookArgs
import app.navigation2.WorkbookDestination
import app.async.PracticeSceneLoader
import app.quiz.frames.DefaultScenePractice
import app.quiz.frames.JaltaLorScenePractice
import app.quiz.frames.ItemsProvider
import app.quiz.frames.PracticeViewModel
import app.quiz.frames.QuizScenePractice
import app.quiz.frames.RequirePracticeCompletion
import app.quiz.frames.SceneEvent
import app.quiz.frames.SceneIdle
import app.quiz.frames.ShowMistakesCount
import com.prinolix.ed.domain.internal.energy.EnergyChangeAction
import app.sync.AuthenticationWrapper
import preferenceactions.UserPreferenceQuery
import app.sync.UserPreferenceAction
import app.progress.tracking.ProgressRepository
import app.progress.tracking.ProgressServiceHolder
import pronunciation.ui.PronunciationState
import app.quiz.result.QuizResultState
import app.coroutines.flow.StopRecordingUseCase
import app.result.NoConnectionError
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import routing.SceneFlowBuilder
import app.scene7.EnergyTutorialGate
import app.scene7.SceneContentUpdater
import app.scene7.SceneFrameBuilder
import app.scene7.SceneLoader
import app.scene7.VoiceMarker
import app.scene.JaltaLorScene
import app.scene.IntroductionScene
import app.scene.QuizScene
import app.scene.SceneContentItem
import app.scene.DefaultScene
import adventure.display.DefaultSceneState
import adventure.display.JaltaLorScenario
import adventure.display.FullSceneByIdScenario
import adventure.display.IntroductionSceneScenario
import adventure.display.PracticePartScenario
import adventure.display.ResultCallbackHandler
import adventure.display.LaunchDialogueFlow
import adventure.display.QuizSceneScenario
import adventure.display.jaltaLor
import adventure.display.fetchSceneResult
import adventure.display.SceneBase
import adventure.display.SceneClosed
import adventure.display.SceneRunning
import adventure.display.SceneUiState
import adventure.display.StoryPartScenario
import adventure.display.TheoryPartScenario
import adventure.display.TheoryRePracticeScenario
import adventure.display.ResultHandlingCoroutine
import app.adapter.ServiceAdapter
import pairs.DependencyPair
import app.replay.SpeechController
import app.motion2.StateHolder
import app.pronunciation.ui.StatusViewModel
import subscriptions.SubscriptionPlanReader
import subscriptions.SubscriptionOfferReader
import subscriptions.SubscriptionStatusReader
import app.theory.TheoryEvent
import app.theory.TheoryPresenter
import app.theory.OnWordPersonalStateChangedRequired
import adventure.display.WordSaveCoroutine
import app.styles.FlowHolder
import app.tutorial.QuizMode
import app.tutorial.TutorialProgress
import app.tutorial2.TutorialFlagReader
import app.tutorial2.TutorialFlagWriter
import app.tutorial2.TutorialStateStore

/**
 * ViewModel for displaying scenes.
 *
 * Decodes the scene route from the [SavedStateHandle], loads the scene content
 * and walks the user through the parts of the scene (dialogues, theory, practice,
 * quizzes) by switching the current screen content.
 */
class SceneDisplayViewModel(
    val sceneContentSource: SceneLoader,
    val homeContentOrchestrator: BackgroundEventSource,
    val drararoService: SpeechController,
    val homeNavigationManager: NavEventChannel,
    val lastSceneRepository: SceneContentUpdater,
    val analyticsService: ScreenViewLogger,
    val firstPreferenceAction: UserPreferenceAction,
    val secondPreferenceAction: UserPreferenceAction,
    val firstIntPreference: UserPreferenceQuery,
    val appForegroundService: AppForegroundService,
    val supportContent: SubscriptionStatusReader,
    val supportAction: SubscriptionOfferReader,
    val thirdPreferenceAction: UserPreferenceAction,
    val secondIntPreference: UserPreferenceQuery,
    shareAction: SubscriptionPlanReader,
    val practiceSceneLoader: PracticeSceneLoader,
    val progressServiceHolder: ProgressServiceHolder,
    val firstServiceAdapter: ServiceAdapter,
    val energyValueSelector: EnergyValueSelector,
    energyTutorialGate: EnergyTutorialGate,
    val sceneFrameBuilder: SceneFrameBuilder,
    val adventureTopicLoader: AdventureTopicLoader,
    val localizationService: StringTable,
    val developerAnalyticsRepository: AnalyticsReporter,
    val contentCache: ContentCoordinator,
    val componentHelper: DependencyTriple,
    val soundPlayer: MultiTask,
    val frameLoader: FrameLoader,
    val jaltaLorReplayUseCase: JaltaLorReplayUseCase,
    val progressRepository: ProgressRepository,
    val practiceEnergySelector: EnergyValueSelector,
    val energyStatReader: EnergyStatReader,
    toolbarOrchestrator: FlowHolder,
    val authenticationWrapper: AuthenticationWrapper,
    val fourthPreferenceAction: UserPreferenceAction,
    val practiceSoundSetting: ConfigHandle,
    val theoryAutoplaySetting: ConfigHandle,
    val firstPurchaseQueryHandler: ExperienceFlagReader,
    val secondPurchaseQueryHandler: ExperienceFlagReader,
    val thirdPurchaseQueryHandler: ExperienceFlagReader,
    val billingPurchaseSource: BillingPurchaseSource,
    val fifthPreferenceAction: UserPreferenceAction,
    val sceneSessionTracker: DependencyPair,
    val adsLimitResolver: AdsLimitResolver,
    val secondServiceAdapter: ServiceAdapter,
    val adsCountResolver: AdsCountResolver,
    val firstAdsHolder: UnityAdsHolder,
    val secondAdsHolder: UnityAdsHolder,
    val fragmentHelper: ComponentHelper,
    val secondComponentHelper: DependencyTriple,
    val measurementHelper: StartPronunciationFlowUseCase,
    val stopRecordingUseCase: StopRecordingUseCase,
    val premiumServiceAdapter: ServiceAdapter,
    val multiTypeHolder: MultiTypeHolder,
    val appPreferences: AppPreferences,
    val thirdServiceAdapter: ServiceAdapter,
    val adventureStateChecker: SessionStateReader,
    val practiceEnergyReader: EnergyStatReader,
    val firstTutorialFlagWriter: TutorialFlagWriter,
    val tutorialStateStore: TutorialStateStore,
    val tutorialServiceAdapter: ServiceAdapter,
    val shuffleTutorialReader: TutorialFlagReader,
    val secondTutorialFlagReader: TutorialStateStore,
    val tutorialFlagWriter: TutorialFlagWriter,
    val thirdTutorialFlagWriter: TutorialFlagWriter,
    val fourthPurchaseQueryHandler: ExperienceFlagReader,
    val secondSupportContent: SubscriptionStatusReader,
    val secondSupportAction: SubscriptionOfferReader,
    val secondBillingPurchaseSource: BillingPurchaseSource,
    val energyRecoveryReader: EnergyStatReader,
    val secondEnergyValueSelector: EnergyValueSelector,
    val contentService: ContentService,
    val sixthPreferenceAction: UserPreferenceAction,
    val replayTheoryHolder: ReplayTheoryHolder,
    val sceneAudioPlayer: playback.CurrentSceneProvider,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    // Exposes the shareAction constructor argument under this property name; both refer to the
    // same reader object.
    val helpContent: SubscriptionPlanReader = shareAction
    // The EnergyTutorialGate argument is stored with the VoiceMarker type, so callers see only
    // VoiceMarker members. This only compiles because the gate is a VoiceMarker.
    val tutorialGate: VoiceMarker = energyTutorialGate

    val stateHolder = StateHolder()
    val sceneLoadingState = mutableStateOf(false)
    // Holds the screen model shown right now. It is typed Any?, so every reader checks the type
    // before using it. It stays null until the first step runs. processCurrentSceneState,
    // showBreadcrumbDialog and finishSceneAndNavigate decide what to do from its current type.
    val currentContentState = mutableStateOf<Any?>(null)
    // Starts as DefaultSceneState, becomes SceneRunning once content is loaded, and becomes
    // SceneClosed on exit. playBackgroundMusic and getCurrentSceneData both check this value
    // before acting.
    val sceneState = mutableStateOf<SceneBase>(DefaultSceneState.INSTANCE)
    val isAnswerSubmitted = mutableStateOf(false)
    // Written by the replay-theory collector in init: true while at least one theory is waiting to
    // be replayed.
    val isHintVisible = mutableStateOf(false)
    // Read once, when the ViewModel is built. Later setTutorialState calls do not change this
    // value, so trackSceneMode and showBreadcrumbDialog act on the mode the scene was opened in.
    // The cast throws if tutorialProgress is not a TutorialProgress.
    val currentSceneMode: QuizMode =
        (tutorialServiceAdapter.tutorialProgress as TutorialProgress).state.value
    // Set once, from the coroutine at the end of init. It reads false until isUnlocked returns.
    val isPaused = mutableStateOf(false)
    // Follows the premium status flow, which init collects for the whole ViewModel lifetime.
    val isSkipVisible = mutableStateOf(false)

    init {
        // The argument key comes from a fresh SceneDisplayArgs instance made by reflection, so
        // that class needs a no-argument constructor. A missing entry falls back to empty text,
        // which cannot decode into the object. Any failure here ends up in the catch below.
        val args: NavigationArgs = try {
            val key = (SceneDisplayArgs::class.java.newInstance() as NavigationArgs).argName
            val json = savedStateHandle.get<String>(key) ?: ""
            Json.decodeFromString<SceneDisplayArgs>(json)
        } catch (e: Exception) {
            // The original exception and its cause are dropped; only this message reaches the
            // caller, and building the ViewModel fails.
            throw Exception("Error, most likely you used the wrong type of argument or forgot to specify serialization! ")
        }
        // Each branch expects the loader to return the SceneContentItem subtype that matches its route.
        // The cast inside onLoaded throws if it gets another type.
        when (val route = (args as SceneDisplayArgs).openType) {
            is DialoguesByIdRoute -> viewModelScope.launch {
                // Story parts load normally (forceRefresh false), start with autoplay off, and
                // play as a first run rather than a replay.
                loadSceneContent(route.sceneId, false) { data ->
                    val scenario = StoryPartScenario(data as DefaultScene, mutableStateOf(false))
                    sceneState.value = SceneRunning(scenario)
                    startStoryPartDialogue(scenario, false)
                }
            }

            is GameByIdRoute -> {
                // The opening is logged before loading starts, so it is recorded even when the
                // load later fails.
                developerAnalyticsRepository.analytics.trackEvent(
                    AnalyticsEvent.onGameByIdOpenedInProduction,
                    AnalyticsParam.sceneId to route.gameId.toString(),
                )
                // Both game and quiz routes begin at the quiz welcome; only the game route is
                // logged first.
                viewModelScope.launch {
                    loadSceneContent(route.gameId, false) { data ->
                        val scenario = QuizSceneScenario(data as QuizScene, mutableStateOf(false))
                        sceneState.value = SceneRunning(scenario)
                        startQuizWelcome(scenario)
                    }
                }
            }

            is IntroById -> viewModelScope.launch {
                // Introduction scenes go straight to their dialogue, and its end leaves the scene.
                loadSceneContent(route.sceneId, false) { data ->
                    val scenario = IntroductionSceneScenario(data as IntroductionScene, mutableStateOf(false))
                    sceneState.value = SceneRunning(scenario)
                    startIntroductionDialogue(scenario, false)
                }
            }

            is PracticeById -> viewModelScope.launch {
                // The practice-completed flag is read once, here at load time, and handed to the
                // scenario.
                loadSceneContent(route.sceneId, false) { data ->
                    val scenario = PracticePartScenario(data as DefaultScene, (data as DefaultScene).sceneCompletion.value.state.isPracticeCompleted)
                    sceneState.value = SceneRunning(scenario)
                    startPracticePart(scenario)
                }
            }

            is QuizById -> viewModelScope.launch {
                // Identical to the GameByIdRoute branch except that no analytics event is sent.
                loadSceneContent(route.sceneId, false) { data ->
                    val scenario = QuizSceneScenario(data as QuizScene, mutableStateOf(false))
                    sceneState.value = SceneRunning(scenario)
                    startQuizWelcome(scenario)
                }
            }

            // The quiz result route is the one open type without a branch of its own; it opens the
            // scene of its quiz chapter at the welcome.
            is QuizResultRoute -> {
                // FullSceneByIdScenario accepts any SceneContentItem, so this lambda does not
                // cast, unlike the other branches.
                val onLoaded: (SceneContentItem) -> Unit = { data ->
                    val scenario = FullSceneByIdScenario(data, mutableStateOf(false))
                    sceneState.value = SceneRunning(scenario)
                    startWelcome(scenario)
                }
                // The chapter id goes in as the scene id to load, and the full scene starts at its
                // welcome rather than its summary.
                viewModelScope.launch {
                    loadSceneContent(route.quizChapterId, false, onLoaded)
                }
            }

            is SceneIdRoute -> {
                // Logged before loading, so a failed load still counts as an opening.
                developerAnalyticsRepository.analytics.trackEvent(
                    AnalyticsEvent.onFullSceneOpenedInProduction,
                    AnalyticsParam.sceneId to route.sceneId.toString(),
                )
                // The full scene starts at the beginning of the summary chain. Each missing part
                // falls through to the next: summary, then introduction, theory, welcome,
                // practice, motivation.
                viewModelScope.launch {
                    loadSceneContent(route.sceneId, false) { data ->
                        val scenario = FullSceneByIdScenario(data, mutableStateOf(false))
                        sceneState.value = SceneRunning(scenario)
                        // startSummary skips itself when the content has no summary, so a scene
                        // with no parts at all still ends on the status screen.
                        startSummary(scenario)
                    }
                }
            }

            is TheoryByIdRoute -> viewModelScope.launch {
                // A theory part shows only the theory. Its autoplay is off when the part is
                // already completed.
                loadSceneContent(route.sceneId, false) { data ->
                    val scenario = TheoryPartScenario(data as DefaultScene)
                    sceneState.value = SceneRunning(scenario)
                    startTheoryPart(scenario)
                }
            }

            is JaltaLorRoute -> viewModelScope.launch {
                // The quiz timer is the scene config's (ServiceAdapter kind 25, 900 s when none is stored).
                val timer = thirdServiceAdapter.dispatchSuspend(route.sceneId) as Int
                // The timer is fetched before the content. The Int cast throws if the adapter
                // returns any other type.
                loadSceneContent(route.sceneId, false) { data ->
                    val scenario = JaltaLorScenario(data as JaltaLorScene, route.isLastInQuiz, route.isFirstInQuiz, timer)
                    sceneState.value = SceneRunning(scenario)
                    startJaltaLor(scenario)
                }
            }

            is TheoryRePracticeRoute -> viewModelScope.launch {
                // This branch and the result-route branch pass forceRefresh true to the loader;
                // all other branches pass false.
                loadSceneContent(route.sceneId, true) { data ->
                    val scenario = TheoryRePracticeScenario(data as DefaultScene, route.theoryId)
                    sceneState.value = SceneRunning(scenario)
                    startTheoryRePractice(scenario)
                }
            }

            is JaltaLorResultRoute -> {
                // The result route rebuilds a final-quiz scenario that is neither first nor last
                // in its quiz and has a timer of 0, then starts its practice like JaltaLorRoute
                // does.
                val onLoaded: (SceneContentItem) -> Unit = { data ->
                    val scenario = JaltaLorScenario(data as JaltaLorScene, false, false, 0)
                    sceneState.value = SceneRunning(scenario)
                    startJaltaLor(scenario)
                }
                // The result route names only the season; its final quiz's last scene is loaded
                // (-1, which fails to load, when the season has none).
                val sceneId = adventureTopicLoader.adventureStateService.findSeasonDetail(route.seasonId)
                    ?.scenes?.lastOrNull()?.sceneId ?: -1
                // When the id is -1 the load is expected to fail, and loadSceneContent then logs
                // the error and leaves the scene.
                viewModelScope.launch {
                    loadSceneContent(sceneId, true, onLoaded)
                }
            }
        }

        // Each emission of the toolbar flow is handled as a back action.
        toolbarOrchestrator.toFlow()
            .onEach { processCurrentSceneState() }
            .launchIn(viewModelScope)
        viewModelScope.launch {
            // Reads the premium flag from each status emission for as long as the ViewModel lives.
            premiumServiceAdapter.premiumStatus().collect { status -> isSkipVisible.value = status.isPremium }
        }
        viewModelScope.launch {
            // Example: a replay list of two theories sets the hint visible, and an empty list
            // hides it.
            replayTheoryHolder.tmpReplayTheoryServiceImpl.sceneState.collect { theories -> isHintVisible.value = theories.isNotEmpty() }
        }
        viewModelScope.launch {
            // Runs in a coroutine, so the screen reads the default false until isUnlocked
            // completes.
            isPaused.value = adventureStateChecker.isUnlocked()
        }
    }

    /**
     * Saves the answers of a practice part attempt and reports whether all of them were correct.
     */
    private fun retryPracticePart(
        scenario: PracticePartScenario,
        answers: List<AnswerSource>,
        attempt: Int,
        onSaved: (Boolean) -> Unit,
    ) {
        // Compares against the mode captured at construction, so each retry in a scene opened
        // during the PRACTICE step sets DIALOGUE again.
        if (currentSceneMode == QuizMode.PRACTICE) {
            tutorialStateStore.progress.setTutorialState(QuizMode.DIALOGUE)
        }
        // Runs after the check above. In a scene with this id, QUIZ is the state left in place
        // even when the PRACTICE check also fired.
        if (scenario.sceneData.sceneId == 37) {
            tutorialStateStore.progress.setTutorialState(QuizMode.QUIZ)
        }
        viewModelScope.launch {
            // onSaved gets true only when every mapped answer is correct. Example: [correct,
            // wrong] gives false. An empty list gives true. mapAnswers throws if an answer is
            // neither GameCorrect nor GameWrong.
            fetchSceneResult(scenario, answers, attempt) { onSaved(mapAnswers(answers).all { it.correct }) }
        }
    }

    /**
     * Shows the no-internet dialog for connection errors and a generic alert otherwise.
     */
    fun handleLoadError(error: AppError, onRetry: () -> Unit) {
        // Both dialogs run onRetry from their action. Only the alert type differs between the two.
        if (error is NoConnectionError) {
            showNoInternetDialog { onRetry() }
        } else {
            appForegroundService.alerts.tryEmit(StandardAlert(AlertType.UNKNOWN, { onRetry() }))
        }
    }

    /**
     * Stops the background music and opens the workbook on the quiz tab.
     */
    private fun openWorkbook() {
        // Stops the music first. This request is dropped when the scene is already closed.
        playBackgroundMusic(null, false)
        // popUpTo removes the scene display from the back stack, so going back from the workbook
        // does not return to this scene.
        homeNavigationManager.events.tryEmit(
            NavigateToDestinationAction(
                SceneFlowBuilder(WorkbookDestination, WorkbookArgs(QuizTab.INSTANCE), 20),
                true,
                popUpTo = SceneDisplayDestination.route,
            ),
        )
    }

    /**
     * Opens the certificate screen of the given season.
     */
    private fun openCertificate(seasonId: Int) {
        // Like openWorkbook, this pops the scene display off the back stack, but it leaves the
        // background music alone.
        homeNavigationManager.events.tryEmit(
            NavigateToDestinationAction(
                SceneFlowBuilder(
                    CertificateScreenDestination,
                    CerificateScreenArgs(CertificateBySeasonIdRoute(seasonId)),
                    22,
                ),
                true,
                popUpTo = SceneDisplayDestination.route,
            ),
        )
    }

    // The alert's positive action leaves the scene and goes back to the chapter.
    private fun showPurchaseAlert(energy: Int) {
        // The product image id passes through to the alert as it is.
        appForegroundService.alerts.tryEmit(
            PurchaseAlert(
                positiveAction = { finishSceneAndNavigate() },
                amount = energy,
                productImageId = 2131231126,
            ),
        )
    }

    // Correctness comes only from the answer's subtype, and the input order is kept. Any other
    // AnswerSource subtype throws.
    fun mapAnswers(answers: List<AnswerSource>): List<CompletedGame> =
        answers.map { answer ->
            when (answer) {
                is GameCorrect -> CompletedGame(answer.gameId, true, answer.userAnswer)
                is GameWrong -> CompletedGame(answer.gameId, false, answer.userAnswer)
                else -> throw NoWhenBranchMatchedException()
            }
        }

    // The scene state is read at call time, so a request made after the scene has closed does
    // nothing.
    private fun playBackgroundMusic(filePath: String?, loop: Boolean) {
        if (sceneState.value !is SceneClosed) {
            homeContentOrchestrator.emitRequireBackground(filePath, loop, Priority.LOW)
        }
    }

    /**
     * Handles a back action: leaves a completed part, finishes the pronunciation
     * review of a dialogue or asks the user whether to quit the scene.
     */
    fun processCurrentSceneState() {
        // When the scene is not running, the scenario is null, isPartCompleted stays null, and the
        // content-based branch below handles the back press.
        val scenario = (sceneState.value as? SceneRunning)?.sceneDisplayScenario
        // An introduction always counts as completed, so back on an introduction leaves directly.
        // Full, quiz, final-quiz and re-practice scenarios always count as not completed.
        val isPartCompleted: Boolean? = scenario?.let {
            when (it) {
                is IntroductionSceneScenario -> {
                    it.sceneData.sceneCompletion.value
                    true
                }

                is PracticePartScenario -> it.sceneData.sceneCompletion.value.state.isPracticeCompleted
                is StoryPartScenario -> it.sceneData.sceneCompletion.value.state.isDialogueCompleted
                is TheoryPartScenario -> it.sceneData.sceneCompletion.value.state.isTheoryCompleted
                else -> false
            }
        }
        // A completed part is left without a confirmation dialog.
        if (isPartCompleted == true) {
            finishSceneAndNavigate()
        } else {
            // The choice depends on the type of the screen model currently shown.
            when (val screen = currentContentState.value) {
                is FrameStateHolder -> showBreadcrumbDialog(getCurrentSceneData(), true)
                is DialogueViewModel -> {
                    // During a pronunciation improvement frame, back does not quit. It recomputes
                    // the overall score as the average of the results and switches the dialogue to
                    // the result frame.
                    if (screen.uiState.value is PronunciationImprovementFrame) {
                        val pronunciation = screen.lazyResult.value
                        pronunciation.overallScore.value =
                            PronunciationState.averageScore(pronunciation.results)
                        screen.uiState.value = PronunciationResultFrame(screen.lazyResult.value)
                    } else {
                        // This quit dialog finishes the scene without the sound cleanup that
                        // showBreadcrumbDialog does.
                        showSceneQuitDialog { finishSceneAndNavigate() }
                    }
                }

                else -> showSceneQuitDialog(null)
            }
        }
    }

    /**
     * Plays the dialogue of an introduction scene, or logs and leaves the scene if it has none.
     */
    fun startIntroductionDialogue(scenario: IntroductionSceneScenario, isReplayed: Boolean) {
        val data = scenario.sceneData
        val content = data.content
        // The dialogue's pronunciation results are ignored here. Its end leaves the scene, and
        // fromUser is true, so the closed state keeps a callback that resumes the scenario.
        content?.dialogue?.let { dialogue ->
            loadDialogueFrames(
                frames = dialogue,
                languageName = content.appSelectedLanguageName,
                isReplayed = isReplayed,
                scoreState = scenario.autoPlayEnabled,
                sceneId = data.sceneId,
                onFinish = { showBreadcrumbDialog(scenario, true) },
            )
        } ?: run {
            // With no dialogue the event is logged. fromUser false means the closed state cannot
            // resume this scenario.
            developerAnalyticsRepository.analytics.trackEvent(
                AnalyticsEvent.onMissingDialoguesInIntroductionSceneScenario,
                AnalyticsParam.sceneId to data.sceneId.toString(),
            )
            showBreadcrumbDialog(scenario, false)
        }
    }

    /**
     * Plays the dialogue of a story part, or logs and leaves the scene if it has none. Its end
     * submits the part's completion with the pronunciation results and goes back to the chapter.
     */
    fun startStoryPartDialogue(scenario: StoryPartScenario, isReplayed: Boolean) {
        val data = scenario.sceneData
        val content = data.content
        // The 0 passed to ResultCallbackHandler is a fixed argument here. The handler receives the
        // results list when the dialogue ends.
        content?.dialogue?.let { dialogue ->
            loadDialogueFrames(
                frames = dialogue,
                languageName = content.appSelectedLanguageName,
                isReplayed = isReplayed,
                scoreState = scenario.autoPlayEnabled,
                sceneId = data.sceneId,
                onFinish = ResultCallbackHandler(this, scenario, 0),
            )
        } ?: run {
            developerAnalyticsRepository.analytics.trackEvent(
                AnalyticsEvent.onMissingDialoguesInStoryPartScenario,
                AnalyticsParam.sceneId to data.sceneId.toString(),
            )
            showBreadcrumbDialog(scenario, false)
        }
    }

    /**
     * Displays the result of a final quiz.
     */
    fun showPracticeIntro(scenario: JaltaLorScenario, result: CompletedJaltaLorResult) {
        // Dismissing the result screen opens the end screen, and that screen's continue leaves the
        // scene. The full chain is handleLessonCompletion, then this result frame, then
        // showJaltaLorEnd, then showBreadcrumbDialog.
        val onDismiss = { showJaltaLorEnd(result) { showBreadcrumbDialog(scenario, true) } }
        val quizResultState = QuizResultState(result, localizationService, onDismiss)
        currentContentState.value = FrameStateHolder(JaltaLorEndFrame(quizResultState))
    }

    /**
     * Shows the introduction of a full scene, or its theory if there is no introduction.
     */
    fun startIntroduction(scenario: FullSceneByIdScenario) {
        // The introduction's end ignores its Boolean and moves on to the theory. Without an
        // introduction the theory starts right away.
        scenario.sceneData.content
            ?.introduction
            ?.let { introduction ->
                setIntroductionState(introduction, scenario.sceneData.contentId) { startTheory(scenario) }
            } ?: startTheory(scenario)
    }

    /**
     * Shows the motivation of a full scene, or the status screen if there is no motivation.
     */
    fun startMotivation(scenario: FullSceneByIdScenario) {
        // Both paths end on the status screen, and its continue leaves the scene with fromUser
        // true.
        scenario.sceneData.content
            ?.motivation
            ?.let { motivation ->
                setMotivationState(motivation, scenario.sceneData.contentId) {
                    showJaltaLorResultState { showBreadcrumbDialog(scenario, true) }
                }
            } ?: showJaltaLorResultState { showBreadcrumbDialog(scenario, true) }
    }

    /**
     * Starts the practice of a final quiz, or logs and leaves the scene if it has none.
     */
    fun startJaltaLor(scenario: JaltaLorScenario) {
        // The timer given when the scenario was built is handed to the practice.
        val data = scenario.sceneData
        data.content
            ?.practice
            ?.let { practice ->
                startPracticeWithTimer(
                    JaltaLorScenePractice(practice, scenario.sceneTimer),
                    scenario,
                    data.sceneId,
                    { answers, _, _ ->
                        val (correct, wrong) = answers.partition { it is GameCorrect }
                        // The attempt callback ignores its onSaved argument, so the two empty
                        // handlers below are never reached through it. The result comes from
                        // handleLessonCompletion instead. Example: answers [correct A, wrong B,
                        // correct C] give correct [A, C] and wrong [B].
                        handleLessonCompletion(scenario, correct, wrong)
                    },
                    {},
                    {},
                )
            } ?: run {
            // Without practice content the event is logged and the scene closes with nothing to
            // resume.
            developerAnalyticsRepository.analytics.trackEvent(
                AnalyticsEvent.onMissingPracticeInJaltaLorSceneScenario,
                AnalyticsParam.sceneId to data.sceneId.toString(),
            )
            showBreadcrumbDialog(scenario, false)
        }
    }

    /**
     * Starts the practice of a full scene, or its motivation if there is no practice.
     */
    fun startPracticeSection(scenario: FullSceneByIdScenario) {
        // Every attempt counts as passed, so the practice always goes on to the motivation. Its
        // energy comes from practiceEnergySelector at start.
        scenario.sceneData.content
            ?.practice
            ?.let { practice ->
                startPracticeWithTimer(
                    DefaultScenePractice(practice, practiceEnergySelector.readValue()),
                    scenario,
                    scenario.sceneData.contentId,
                    { _, _, onSaved -> onSaved(true) },
                    { startMotivation(scenario) },
                    null,
                )
            } ?: startMotivation(scenario)
    }

    /**
     * Starts a practice part, or logs and leaves the scene if it has no practice.
     * A completed practice part gets unlimited energy.
     */
    fun startPracticePart(scenario: PracticePartScenario) {
        val data = scenario.sceneData
        data.content
            ?.practice
            ?.let { practice ->
                val energy =
                    if (data.sceneCompletion.value.state.isPracticeCompleted) 9999 else practiceEnergySelector.readValue()
                // A passing attempt runs the finish handler, and a failing one runs the result
                // handler. Both leave the scene with fromUser true, so every saved attempt ends
                // the part.
                startPracticeWithTimer(
                    DefaultScenePractice(practice, energy),
                    scenario,
                    data.sceneId,
                    { answers, attempt, onSaved -> retryPracticePart(scenario, answers, attempt, onSaved) },
                    { showBreadcrumbDialog(scenario, true) },
                    // An attempt with a mistake (each missed game asked again until right) ends as one without.
                    { showBreadcrumbDialog(scenario, true) },
                )
            } ?: run {
            developerAnalyticsRepository.analytics.trackEvent(
                AnalyticsEvent.onMissingPracticeInPracticePartScenario,
                AnalyticsParam.sceneId to data.sceneId.toString(),
            )
            showBreadcrumbDialog(scenario, false)
        }
    }

    /**
     * Starts the re-practice of a theory from the workbook's mistakes; its end marks the replay
     * theory completed (ResultHandlingCoroutine), or the scene is left if it has no practice.
     */
    fun startTheoryRePractice(scenario: TheoryRePracticeScenario) {
        val data = scenario.sceneData
        data.content
            ?.practice
            ?.let { practice ->
                val energy =
                    if (data.sceneCompletion.value.state.isPracticeCompleted) 9999 else practiceEnergySelector.readValue()
                // Every attempt counts as passed. The finish handler launches
                // ResultHandlingCoroutine in viewModelScope, and no result handler is given.
                startPracticeWithTimer(
                    DefaultScenePractice(practice, energy),
                    scenario,
                    data.sceneId,
                    { _, _, onSaved -> onSaved(true) },
                    { viewModelScope.launch(block = ResultHandlingCoroutine(this, scenario)) },
                    null,
                )
            } ?: showBreadcrumbDialog(scenario, false)
    }

    /**
     * Starts the practice of a quiz scene, or logs and leaves the scene if it has none.
     */
    fun startQuizScene(scenario: QuizSceneScenario) {
        // The quiz's chapter id goes into the practice provider. The scene id is still used for
        // the screen and its tutorial checks.
        val data = scenario.sceneData
        data.content
            ?.practice
            ?.let { practice ->
                startPracticeWithTimer(
                    QuizScenePractice(practice, data.chapterId),
                    scenario,
                    data.sceneId,
                    // The quiz's answers are stored as the scene's completion before it goes on.
                    { answers, _, onSaved -> viewModelScope.launch { jaltaLor(scenario, answers) { onSaved(true) } } },
                    { startQuizDialogue(scenario) },
                    { showBreadcrumbDialog(scenario, true) },
                )
            } ?: run {
            // As with the other parts, missing practice is logged and the scene closes with
            // nothing to resume.
            developerAnalyticsRepository.analytics.trackEvent(
                AnalyticsEvent.onMissingPracticeInQuizSceneScenario,
                AnalyticsParam.sceneId to data.sceneId.toString(),
            )
            showBreadcrumbDialog(scenario, false)
        }
    }

    /**
     * Shows the welcome of a full scene, or its practice if there is no welcome.
     */
    fun startWelcome(scenario: FullSceneByIdScenario) {
        // The welcome's end ignores its Boolean and starts the practice section. Without a welcome
        // the practice starts directly.
        scenario.sceneData.content
            ?.welcome
            ?.let { welcome ->
                showPracticeInvitationState(welcome, scenario.sceneData.contentId) { startPracticeSection(scenario) }
            } ?: startPracticeSection(scenario)
    }

    /**
     * Shows the welcome of a quiz scene, or starts the quiz if there is no welcome.
     */
    fun startQuizWelcome(scenario: QuizSceneScenario) {
        // Unlike startWelcome, this passes the scene id instead of the content id to the welcome
        // screen.
        scenario.sceneData.content
            ?.welcome
            ?.let { welcome ->
                showPracticeInvitationState(welcome, scenario.sceneData.sceneId) { startQuizScene(scenario) }
            } ?: startQuizScene(scenario)
    }

    /**
     * Plays the background of the first dialogue frame of a quiz scene and shows
     * the status screen, or leaves the scene if there is no dialogue.
     */
    fun startQuizDialogue(scenario: QuizSceneScenario) {
        // Only the first frame's background is used, and it loops. The dialogue frames themselves
        // are not played here.
        scenario.sceneData.content
            ?.dialogue
            ?.firstOrNull()
            ?.backgroundFilePath
            ?.let { backgroundFilePath -> playBackgroundMusic(backgroundFilePath, true) }
        // The dialogue is only checked for presence. An existing list, even an empty one, leads to
        // the status screen.
        if (scenario.sceneData.content?.dialogue != null) {
            showJaltaLorResultState { showBreadcrumbDialog(scenario, true) }
        } else {
            showBreadcrumbDialog(scenario, false)
        }
    }

    /**
     * Shows the summary of a full scene, or its introduction if there is no summary.
     */
    fun startSummary(scenario: FullSceneByIdScenario) {
        // The summary end ignores its Boolean and moves on to the introduction. The same autoplay
        // state is shared with the summary screen.
        scenario.sceneData.content
            ?.summary
            ?.let { summary ->
                showSummaryState(
                    summary,
                    scenario.sceneData.content?.appSelectedLanguageName ?: "",
                    scenario.autoPlayEnabled,
                    scenario.sceneData.contentId,
                ) { startIntroduction(scenario) }
            } ?: startIntroduction(scenario)
    }

    /**
     * Shows the theory of a full scene, or its welcome if there is no theory.
     */
    fun startTheory(scenario: FullSceneByIdScenario) {
        // The autoplay setting is read each time a theory is shown, and the theory's end goes to
        // the welcome.
        scenario.sceneData.content
            ?.theory
            ?.let { theory ->
                showTheoryState(theory, theoryAutoplaySetting.isEnabled()) { startWelcome(scenario) }
            } ?: startWelcome(scenario)
    }

    /**
     * Shows a theory part, or logs and leaves the scene if it has no theory.
     * Autoplay is off for an already completed theory part.
     */
    fun startTheoryPart(scenario: TheoryPartScenario) {
        val data = scenario.sceneData
        data.content
            ?.theory
            ?.let { theory ->
                // Its end submits the theory's completion and goes back to the chapter.
                showTheoryState(
                    theory,
                    if (data.sceneCompletion.value.state.isTheoryCompleted) false else theoryAutoplaySetting.isEnabled(),
                    LaunchDialogueFlow(this, scenario),
                )
            } ?: run {
            // Missing theory is logged, and the scene is left with nothing to resume.
            developerAnalyticsRepository.analytics.trackEvent(
                AnalyticsEvent.onMissingTheoryInTheoryPartScenario,
                AnalyticsParam.sceneId to data.sceneId.toString(),
            )
            showBreadcrumbDialog(scenario, false)
        }
    }

    // The first action leaves the scene. The second replaces this alert with the empty-energy
    // countdown.
    fun showBatteryDialog() {
        appForegroundService.alerts.tryEmit(
            StandardAlert(
                AlertType.BATTERY_FOR_LOGIN,
                { finishSceneAndNavigate() },
                { showEmptyEnergyDialog() },
            ),
        )
    }

    fun showEmptyEnergyDialog() {
        // The countdown is read when the dialog opens, not when the alert was queued.
        val energyRecoveryCountdown = energyStatReader.readValue()
        appForegroundService.alerts.tryEmit(
            TimerAlert(
                alertType = AlertType.EMPTY_ENERGY,
                positiveAction = { finishSceneAndNavigate() },
                autoIncreaseSeconds = energyRecoveryCountdown,
            ),
        )
    }

    fun showNoInternetDialog(onDismiss: () -> Unit) {
        // tryEmit returns false instead of suspending when the alert flow cannot take the alert,
        // and its result is not checked here.
        appForegroundService.alerts.tryEmit(StandardAlert(AlertType.NO_INTERNET_CONNECTION, onDismiss))
    }

    /**
     * Asks the user whether to quit the scene.
     *
     * @param onQuit The action to run on quit; without it the scene is finished.
     */
    fun showSceneQuitDialog(onQuit: (() -> Unit)?) {
        // When onQuit is null, confirming finishes the scene and returns to the chapter.
        appForegroundService.alerts.tryEmit(
            StandardAlert(
                AlertType.SCENE_QUIT,
                { if (onQuit != null) onQuit() else finishSceneAndNavigate() },
            ),
        )
    }

    // With fromEnergyPrompt true, the button opens the empty-energy dialog and close leaves the
    // scene. With false, the button leaves and close does nothing.
    fun showEnergyPrompt(fromEnergyPrompt: Boolean) {
        val hrs = energyStatReader.readValue()
        appForegroundService.alerts.tryEmit(
            SubscriptionOfferAlert(
                onButtonClick = { if (fromEnergyPrompt) showEmptyEnergyDialog() else finishSceneAndNavigate() },
                onCloseButtonClick = { if (fromEnergyPrompt) finishSceneAndNavigate() },
                purchaseInProgress = mutableStateOf(false),
                autoIncreaseSeconds = hrs,
            ),
        )
    }

    /**
     * Completes the current tutorial step when leaving a scene.
     */
    fun trackSceneMode() {
        // Matches on the enum's ordinal rather than its constants, so reordering QuizMode changes
        // which steps are completed here. Any other ordinal does nothing.
        when (currentSceneMode.ordinal) {
            4 -> tutorialStateStore.complete(QuizMode.PRACTICE)
            6 -> tutorialStateStore.complete(QuizMode.COMPLETED_FIRST)
        }
    }

    /**
     * Stops sounds and a running practice, closes the scene and navigates to the
     * profile (during the dialogue tutorial step or for scenes 37 and 531) or to the chapter.
     */
    fun showBreadcrumbDialog(scenario: SceneUiState?, fromUser: Boolean) {
        // Sounds and a running practice are stopped before the scene is marked closed. This way no
        // timer or practice coroutine outlives the scene.
        // cleanup (MultiTask kind 19) deletes the scene's pronunciation recordings.
        soundPlayer.cleanup()
        (currentContentState.value as? PracticeViewModel)?.let { practice ->
            practice.countDownTimer?.cancel()
            // Cancelling the practice scope also stops its coroutines, and the timer is cancelled
            // before it.
            practice.scope.cancel()
        }
        // The closed state carries a callback that resumes the scenario only when one exists and
        // the exit came from the user. Load failures and missing content pass false, so they have
        // nothing to resume.
        sceneState.value = SceneClosed {
            if (scenario != null && fromUser) sceneState.value = SceneRunning(scenario)
        }
        // The tutorial step is completed before any navigation event is sent.
        trackSceneMode()
        appForegroundService.alerts.tryEmit(ExitNavigationAction)
        // Outside the DIALOGUE mode, most scenes go back to the chapter. Example: in QUIZ mode a
        // scene with content id 37 falls through to the lesson map, while id 50 returns to the
        // chapter. A null scenario gives a null id, which also returns to the chapter.
        if (currentSceneMode != QuizMode.DIALOGUE) {
            val sceneId = scenario?.specState?.contentId
            if (sceneId != 37 && sceneId != 531) {
                homeNavigationManager.events.tryEmit(ChapterScreenDestination.INSTANCE)
                return
            }
        }
        // Reached in the DIALOGUE mode or for the two listed ids. It opens the lesson map and pops
        // back to the profile screen.
        homeNavigationManager.events.tryEmit(
            NavigateToDestinationAction(
                ScreenRoutes.LessonNavMap,
                true,
                popUpTo = ProfileScreenDestination.route,
            ),
        )
    }

    /**
     * Submits the answers of a final quiz and shows its result.
     */
    fun handleLessonCompletion(
        scenario: JaltaLorScenario,
        correctAnswers: List<AnswerSource>,
        wrongAnswers: List<AnswerSource>,
    ) {
        // Runs in viewModelScope, so leaving the screen cancels the submission. The correct
        // answers come first in the list, then the wrong ones. Example: correct [A], wrong [B]
        // becomes [A true, B false].
        viewModelScope.launch {
            val data = scenario.sceneData
            val completion = JaltaLorSceneCompletionData(
                data.sceneId, data.chapterId, data.seasonId, scenario.isLastInQuiz, scenario.isFirstInQuiz,
                mapAnswers(correctAnswers) + mapAnswers(wrongAnswers),
                emptyList(),
            )
            // The quiz is sent through the progress sync, then its result is read back from the
            // stored progress; without one the scene is left as on a failed load.
            progressRepository.userProgressDomainService.handleQuizEvent(completion)
            // Progress is read back only after handleQuizEvent returns. Any non-success result
            // leaves the scene with fromUser false.
            val result = progressRepository.loadSceneProgress(completion)
            if (result is RemoteSuccessResult) showPracticeIntro(scenario, result.data as CompletedJaltaLorResult) else showBreadcrumbDialog(scenario, false)
        }
    }

    /**
     * Creates the event flow of a dialogue screen and forwards its events to [onFinish].
     */
    fun playAudioLesson(frameType: FrameType, onFinish: (Boolean) -> Unit): MutableSharedFlow<Any> {
        // With an extra buffer of 5, the dialogue's tryEmit can hand over up to five pending
        // events without a subscriber being ready.
        val events = MutableSharedFlow<Any>(extraBufferCapacity = 5)
        // The dialogue also sends its frame events here; its results mark the end of the dialogue.
        events.onEach { finished -> if (finished is ResultsReady) onFinish(true) }.launchIn(viewModelScope)
        return events
    }

    fun loadDialogueFrames(
        frames: List<BaseDialogueFrame>,
        languageName: String?,
        isReplayed: Boolean,
        canSkip: Boolean = true,
        scoreState: MutableState<Boolean>?,
        sceneId: Int,
        onFinish: (List<*>) -> Unit,
    ) {
        // An empty handler goes to playAudioLesson here. The real onFinish is attached below as a
        // second collector on the same flow, so each ResultsReady reaches both collectors.
        val events = playAudioLesson(FrameType.DIALOGUE) {}
        // A dialogue's end hands its pronunciation results on (ResultCallbackHandler and
        // SceneResultCallback read a list).
        events.filterIsInstance<ResultsReady>().onEach { onFinish(it.pronunciationResult) }.launchIn(viewModelScope)
        // Read once, at creation. Premium users and unlocked sessions both get the full result
        // view for the whole dialogue.
        val isPremiumUser = premiumServiceAdapter.premiumStatus().value.isPremium || adventureStateChecker.isUnlocked()
        // onComplete sends the dialogue's own back action into processCurrentSceneState, the same
        // path the toolbar uses.
        currentContentState.value = DialogueViewModel(
            frames,
            analyticsService,
            localizationService,
            events,
            languageName,
            measurementHelper,
            stopRecordingUseCase,
            isReplayed,
            canSkip,
            isPremiumUser,
            developerAnalyticsRepository,
            sceneId,
            appPreferences,
            scoreState,
            appForegroundService,
            tutorialFlagWriter,
            { processCurrentSceneState() },
        )
    }

    /**
     * Stops the background music and shows the end screen of a final quiz.
     */
    fun showJaltaLorEnd(result: CompletedJaltaLorResult, onContinue: () -> Unit) {
        // Unlike playBackgroundMusic, this request is sent even after the scene has closed.
        homeContentOrchestrator.emitRequireBackground(null, true, Priority.LOW)
        // The three actions are continue, leave to the chapter and open the workbook. The last
        // argument records whether replay theories exist at the moment the screen opens.
        currentContentState.value = FrameStateHolder(
            QuizResult(
                JaltaLorState(
                    result,
                    { onContinue() },
                    { finishSceneAndNavigate() },
                    { openWorkbook() },
                    replayTheoryHolder.tmpReplayTheoryServiceImpl.sceneState.value.isNotEmpty(),
                ),
            ),
        )
    }

    // Introduction, motivation, invitation and summary all show a single-frame dialogue. Here the
    // results view depends on premium alone, not on the unlocked flag that loadDialogueFrames also
    // counts.
    fun setIntroductionState(frame: BaseDialogueFrame, sceneId: Int, onFinish: (Boolean) -> Unit) {
        currentContentState.value = DialogueViewModel(
            framesList = listOf(frame),
            analyticsService = analyticsService,
            localizationService = localizationService,
            eventChannel = playAudioLesson(FrameType.INTRODUCTION, onFinish),
            startPronunciationFlowUseCase = measurementHelper,
            stopRecordingUseCase = stopRecordingUseCase,
            showResults = premiumServiceAdapter.premiumStatus().value.isPremium,
            developerAnalyticsRepository = developerAnalyticsRepository,
            index = sceneId,
            playSoundUseCase = appPreferences,
            speakingState = null,
            appForegroundService = appForegroundService,
            getWasSpeakingTutorialEndedUseCase = tutorialFlagWriter,
            onComplete = { processCurrentSceneState() },
        )
    }

    // Built like setIntroductionState, but the event flow is created with the MOTIVATION frame
    // type.
    fun setMotivationState(frame: BaseDialogueFrame, sceneId: Int, onFinish: (Boolean) -> Unit) {
        currentContentState.value = DialogueViewModel(
            framesList = listOf(frame),
            analyticsService = analyticsService,
            localizationService = localizationService,
            eventChannel = playAudioLesson(FrameType.MOTIVATION, onFinish),
            startPronunciationFlowUseCase = measurementHelper,
            stopRecordingUseCase = stopRecordingUseCase,
            showResults = premiumServiceAdapter.premiumStatus().value.isPremium,
            developerAnalyticsRepository = developerAnalyticsRepository,
            index = sceneId,
            playSoundUseCase = appPreferences,
            speakingState = null,
            appForegroundService = appForegroundService,
            getWasSpeakingTutorialEndedUseCase = tutorialFlagWriter,
            onComplete = { processCurrentSceneState() },
        )
    }

    /**
     * Shows a practice screen. Words are shuffled in scene 28 until its tutorial has been shown.
     */
    fun startPracticeWithTimer(
        practice: ItemsProvider,
        scenario: SceneUiState,
        sceneId: Int,
        onAttemptFinished: (List<AnswerSource>, Int, (Boolean) -> Unit) -> Unit,
        onPracticeFinished: () -> Unit,
        onResult: ((Boolean) -> Unit)?,
    ) {
        scenario.specState
        // The sound setting, shuffle flag and energy are each read once, when the practice screen
        // starts.
        val isSoundEnabled = practiceSoundSetting.isEnabled()
        // Example: in scene 28, shuffling is on until the tutorial flag reads as shown. Every
        // other scene keeps the words in order.
        val shuffleWords = !shuffleTutorialReader.isShown() && sceneId == 28
        val energy = practiceEnergyReader.readValue()
        // Capacity 1 lets the practice hand over one event with tryEmit while a collector is busy.
        val events = MutableSharedFlow<SceneEvent>(extraBufferCapacity = 1)
        // The Int passed to the attempt callback is the scene id. A passed attempt runs the finish
        // handler, and a failed one runs the result handler with false, or does nothing when that
        // handler is null.
        events.filterIsInstance<RequirePracticeCompletion>().onEach { completion ->
            onAttemptFinished(completion.result, sceneId) { passed ->
                if (passed) onPracticeFinished() else onResult?.invoke(false)
            }
        }.launchIn(viewModelScope)
        // A mistake (its alert shown: SceneIdle) costs the energy controller's mistake cost once, when the alert's
        // Next hands the mistake count on (ShowMistakesCount, which a combo's end sends too).
        var mistakeShown = false
        // A second collector on the same flow. Example: SceneIdle then ShowMistakesCount costs one
        // mistake. Two SceneIdle events before one count still cost one. A count with no SceneIdle
        // before it costs nothing.
        events.onEach { event ->
            if (event is SceneIdle) mistakeShown = true
            if (event is ShowMistakesCount && mistakeShown) {
                mistakeShown = false
                practiceEnergyReader.energyDomainService.applyChangeAction(EnergyChangeAction.OnGameMistake)
            }
        }.launchIn(viewModelScope)
        // The practice model receives the shared event flow. It is the model that
        // showBreadcrumbDialog and finishSceneAndNavigate later cancel.
        currentContentState.value = PracticeViewModel(
            practice,
            drararoService,
            analyticsService,
            localizationService,
            appForegroundService,
            events,
            developerAnalyticsRepository,
            isSoundEnabled,
            appPreferences,
            shuffleWords,
            energy,
            sceneId,
        )
    }

    // Built like setIntroductionState, but with the PRACTICE_INVITATION frame type. Its end starts
    // the practice passed in by the caller.
    fun showPracticeInvitationState(frame: BaseDialogueFrame, sceneId: Int, onFinish: (Boolean) -> Unit) {
        currentContentState.value = DialogueViewModel(
            framesList = listOf(frame),
            analyticsService = analyticsService,
            localizationService = localizationService,
            eventChannel = playAudioLesson(FrameType.PRACTICE_INVITATION, onFinish),
            startPronunciationFlowUseCase = measurementHelper,
            stopRecordingUseCase = stopRecordingUseCase,
            showResults = premiumServiceAdapter.premiumStatus().value.isPremium,
            developerAnalyticsRepository = developerAnalyticsRepository,
            index = sceneId,
            playSoundUseCase = appPreferences,
            speakingState = null,
            appForegroundService = appForegroundService,
            getWasSpeakingTutorialEndedUseCase = tutorialFlagWriter,
            onComplete = { processCurrentSceneState() },
        )
    }

    /**
     * Shows the status screen.
     *
     * @param onContinue The action to perform when the user continues.
     */
    fun showJaltaLorResultState(onContinue: (Boolean) -> Unit) {
        // The status screen's continue always passes true to onContinue.
        val statusViewModel = StatusViewModel(appForegroundService, localizationService) { onContinue(true) }
        // Wrapped in a FrameStateHolder, so a back press here leaves through showBreadcrumbDialog.
        currentContentState.value = FrameStateHolder(PronunciationConfirmationType(statusViewModel))
    }

    fun showSummaryState(
        frame: BaseDialogueFrame,
        languageName: String?,
        scoreState: MutableState<Boolean>?,
        sceneId: Int,
        onFinish: (Boolean) -> Unit,
    ) {
        // Unlike the other single-frame dialogues, this one carries the language name and the
        // scenario's autoplay state.
        currentContentState.value = DialogueViewModel(
            framesList = listOf(frame),
            analyticsService = analyticsService,
            localizationService = localizationService,
            eventChannel = playAudioLesson(FrameType.SUMMARY, onFinish),
            displayName = languageName,
            startPronunciationFlowUseCase = measurementHelper,
            stopRecordingUseCase = stopRecordingUseCase,
            showResults = premiumServiceAdapter.premiumStatus().value.isPremium,
            developerAnalyticsRepository = developerAnalyticsRepository,
            index = sceneId,
            playSoundUseCase = appPreferences,
            speakingState = scoreState,
            appForegroundService = appForegroundService,
            getWasSpeakingTutorialEndedUseCase = tutorialFlagWriter,
            onComplete = { processCurrentSceneState() },
        )
    }

    fun showTheoryState(theoryFrames: List<BaseTheoryFrame>, autoplay: Boolean, onFinish: () -> Unit) {
        // Capacity 1 lets the theory screen emit one event without waiting for this collector.
        val events = MutableSharedFlow<TheoryEvent>(extraBufferCapacity = 1)
        // A word card's add to (or removal from) the workbook is saved, and its card marked on
        // success; the theory's end (ExitTheory) runs onFinish.
        events.onEach { if (it is OnWordPersonalStateChangedRequired) WordSaveCoroutine(it.isPersonal, this, it.frameData, it.onSuccessAction).run() else onFinish() }.launchIn(viewModelScope)
        // Each event other than a word-state request runs onFinish, so a second such event would
        // repeat the next step.
        currentContentState.value = TheoryPresenter(
            theoryFrames,
            drararoService,
            localizationService,
            analyticsService,
            events,
            autoplay,
            appPreferences,
            tutorialServiceAdapter,
        )
    }

    /**
     * Stops a running practice and navigates back to the chapter.
     */
    fun finishSceneAndNavigate() {
        // Unlike showBreadcrumbDialog, this skips the sound cleanup, leaves sceneState as it is
        // and always returns to the chapter.
        trackSceneMode()
        (currentContentState.value as? PracticeViewModel)?.let { practice ->
            practice.countDownTimer?.cancel()
            practice.scope.cancel()
        }
        appForegroundService.alerts.tryEmit(ExitNavigationAction)
        homeNavigationManager.events.tryEmit(ChapterScreenDestination.INSTANCE)
    }

    // Returns null unless the scene is running, so back on a FrameStateHolder after exit passes
    // null on.
    fun getCurrentSceneData(): SceneUiState? = (sceneState.value as? SceneRunning)?.sceneDisplayScenario

    /**
     * Loads the content of a scene. On error the failure is logged and the scene is left,
     * on success the scene is stored as the last one before [onLoaded] is called.
     */
    suspend fun loadSceneContent(sceneId: Int, forceRefresh: Boolean, onLoaded: (SceneContentItem) -> Unit) {
        // The result is matched only on the error and success types.
        when (val result = sceneContentSource.loadScene(sceneId, forceRefresh)) {
            is RemoteErrorResult -> {
                val errorCode = result.error.code
                val errorMessage = result.error.message
                // The error is logged with the scene id, code and message, and then the scene is
                // left.
                developerAnalyticsRepository.analytics.trackEvent(
                    AnalyticsEvent.onGetSceneContentErrorInSceneDisplayViewModel,
                    AnalyticsParam.sceneId to sceneId.toString(),
                    AnalyticsParam.errorCode to errorCode.toString(),
                    AnalyticsParam.errorMessage to errorMessage,
                )
                finishSceneAndNavigate()
            }

            is RemoteSuccessResult -> {
                // The content id is stored as the last scene, while the requested id becomes the
                // current scene for audio. Both are set before onLoaded runs, so the first step
                // sees them already in place.
                lastSceneRepository.updateSceneContent((result.data as SceneContentItem).contentId)
                sceneAudioPlayer.setCurrentScene(sceneId)
                onLoaded(result.data as SceneContentItem)
            }
        }
    }

    // The scene display has left: no scene is played now.
    override fun onCleared() {
        // Clearing the current scene keeps the audio provider from pointing at a scene that is no
        // longer shown.
        sceneAudioPlayer.setCurrentScene(null)
    }
}
