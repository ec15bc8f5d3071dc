/*
 * Builds the paged scene screen from the saved navigation arguments. For a SceneById route, every
 * quiz chapter and every scene of a regular chapter becomes one page, and the page matching the
 * requested id becomes the start page. For a JaltaLor route, an observer coroutine runs instead of
 * the page list. Toolbar events and a popup launcher run for every route. Later loads go through
 * loadWhenIdle, which starts a collector only while allItemsDone is false.
 */
package com.prinolix.ed.home.foreground.scene.scene

import app.adventure.AdventureStatusUseCase
import alert.AppForegroundService
import app.analytics2.ScreenViewLogger
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose4.CertificateTask
import app.catalog.DefaultChapter
import app.catalog.IntroductionChapter
import app.catalog.QuizChapter
import app.energy2.EnergyStatReader
import app.energy2.EnergyValueSelector
import app.ui9.ScreenLambda
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import localization.StringTable
import app.navigation2.JaltaLor
import app.navigation2.NavEventChannel
import app.navigation2.SceneById
import app.navigation2.SceneScreenArgs
import onboarding.IntroductionState
import quiz.QuizChapterState
import app.scene7.SceneContentUpdater2
import app.scene6.DefaultScreen
import app.scene6.SceneStatusProvider
import app.scene6.JaltaLorPopupLauncher
import app.scene6.SceneClickHandler
import app.scene6.SceneEventHandler
import app.scene6.SceneFlowCollector
import app.scene6.SceneFlowObserver
import app.scene.state3.SceneModeState
import app.adventure3.AdventureStateChecker
import app.sync.AuthenticationWrapper
import app.sync.UserPreferenceAction
import app.styles.FlowHolder
import app.tutorial2.TutorialStateStore

class SceneScreenViewModel(
    val appForegroundService: AppForegroundService,
    val homeNavigationManager: NavEventChannel,
    val localizationService: StringTable,
    savedStateHandle: SavedStateHandle,
    val sceneRepository: EnergyStatReader,
    val sceneDataSource: EnergyValueSelector,
    toolbarOrchestrator: FlowHolder,
    val chapterStore: AdventureStateChecker,
    val sceneUiSource: SceneContentUpdater2,
    val sceneProgressTracker: AdventureStatusUseCase,
    val sceneNoticesIn: TutorialStateStore,
    val sceneNoticesOut: TutorialStateStore,
    val analyticsService: ScreenViewLogger,
    val certificateService: UserPreferenceAction,
    val sceneNavigator: AuthenticationWrapper

) : ViewModel() {
    /**
     * Filled once in init, and only for SceneById. It stays empty for JaltaLor and for other open
     * types.
     */
    val items: MutableList<IntroductionState> = mutableListOf()
    /**
     * Starts as true, and init never changes it.
     */
    var initialized = true
    /**
     * Stays at 0 unless the requested scene is found on a later page.
     */
    val selectedIndex = mutableStateOf(0)
    /**
     * Set only by the SceneById branch, to a DefaultScreen holding the page list.
     */
    val sceneState = mutableStateOf<SceneStatusProvider?>(null)
    /**
     * Reads the store's value once, at construction, not as a live binding.
     */
    val loadingState = mutableStateOf(sceneNoticesIn.getStateFlow().value)

    init {
        // This collection starts before the arguments are read, when items is still empty and
        // sceneState is null.
        toolbarOrchestrator.toFlow().onEach(SceneEventHandler(this, null))
            .launchIn(viewModelScope)
        // Reflection needs a no-argument constructor on SceneScreenArgs. Any failure in it or in
        // decoding becomes the generic exception and aborts construction.
        val sceneScreenArgs = try {
            // an empty instance supplies the key under which the arguments are stored
            val emptyArgs = SceneScreenArgs::class.java.newInstance()
            val jsonString = savedStateHandle.get<String>(emptyArgs.argName) ?: ""
            Json.decodeFromString<SceneScreenArgs>(
                jsonString
            )
        } catch (ex: Exception) {
            throw Exception("Error, most likely you used the wrong type of argument or forgot to specify serialization! ")
        }
        when (sceneScreenArgs.openType) {
            is JaltaLor -> {
                viewModelScope.launch(block = SceneFlowObserver(this@SceneScreenViewModel, null))
            }

            is SceneById -> {
                val sceneId = (sceneScreenArgs.openType as SceneById).sceneId

                // every quiz chapter and every scene of a regular chapter becomes one page
                chapterStore.currentSeasons()
                    .map { it.episodes }
                    .flatten()
                    .map { it.chapters }
                    .flatten()
                    .filter { it !is IntroductionChapter }
                    .map {
                        // The numbers passed to CertificateTask and ScreenLambda are given as they
                        // stand, and each quiz adds exactly one page.
                        if (it is QuizChapter) {
                            items.add(
                                QuizChapterState(
                                    it,
                                    CertificateTask(this@SceneScreenViewModel, 29, it),
                                    ScreenLambda(this@SceneScreenViewModel, 27),
                                    localizationService = localizationService,

                                    )
                            )
                        }
                        // Each scene adds one page with three click handlers that differ only in
                        // their last argument: 0, 1 and 2. Chapters that are neither quiz nor
                        // default add nothing. map is used only to add pages, and its result is
                        // discarded. For example, chapters [Intro, Default(a, b), Quiz q] give the
                        // pages [a, b, q].
                        if (it is DefaultChapter) {
                            it.scenes.map { scene ->
                                items.add(
                                    SceneModeState(
                                        SceneClickHandler(this@SceneScreenViewModel, scene, 0),
                                        SceneClickHandler(this@SceneScreenViewModel, scene, 1),
                                        SceneClickHandler(this@SceneScreenViewModel, scene, 2),
                                        scene,
                                        localizationService
                                    )
                                )
                            }
                        }
                    }

                // indexOfFirst returns -1 when no page's step equals sceneId. Keeping only values
                // above 0 leaves the default 0 both for no match and for a match on the first
                // page. A match at index 2 sets the start page to 2.
                items.indexOfFirst {
                    it.step == sceneId
                }.takeIf { it > 0 }?.also {
                    selectedIndex.value = it
                }
                // Created after the list is complete, so the screen receives every page at once.
                sceneState.value = DefaultScreen(items)

            }

            else -> {}
        }
        // This launches for every open type, including those for which the when statement did
        // nothing.
        viewModelScope.launch(block = JaltaLorPopupLauncher(this@SceneScreenViewModel, null))
    }

    /**
     * Passes the page index and both callbacks unchanged to SceneFlowCollector, and does nothing
     * once allItemsDone returns true.
     */
    fun loadWhenIdle(index: Int, snack: (Boolean) -> Unit, click: () -> Unit) {
        if (!allItemsDone()) {
            viewModelScope.launch(block = SceneFlowCollector(this, index, snack, click, null))
        }
    }

    /**
     * Returns true as soon as any single page reports isSkippable(). For example, pages [false,
     * true] give true. With no pages, as for JaltaLor, it returns false, so loadWhenIdle always
     * launches.
     */
    fun allItemsDone(): Boolean {
        return items.any { it.isSkippable() }
    }

}
