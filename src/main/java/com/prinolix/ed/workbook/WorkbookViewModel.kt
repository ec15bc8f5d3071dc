/*
 * Builds the workbook screen state: loading, submitting and saved-item flags, a selected tab
 * index, and three section models that share one event flow. Construction decodes `WorkbookArgs`
 * from the saved state as JSON and picks the starting tab from them. It then starts the coroutines
 * that collect events and actions, refresh content and react to the toolbar. It also decides, from
 * the current season and the replay scene state, whether saved items exist. The companion helpers
 * take the model as an explicit argument.
 */
package com.prinolix.ed.workbook

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.quiz.ui.AppUtils
import app.styles.StyleProvider
import com.prinolix.ed.domain.model.scene.frame.ElvaZoTheoryFrame
import elvazo.vocab.SyleRelViewModel
import app.sync.UserPreferenceAction
import localization.StringTable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import app.scene.state2.DialogueResult
import app.navigation2.GameLinkedTheory
import app.navigation2.MistakeTheoryArgs
import app.navigation2.NavEventChannel
import app.navigation2.QuizTab
import app.navigation2.WorkbookArgs
import app.navigation2.WorkbookTab
import app.adventure.ReplayTheoryHolder
import app.adventure2.AdventureRepository
import app.replay.SpeechController
import app.progress.tracking.ProgressServiceHolder
import app.adapter.ServiceAdapter
import alert.AppForegroundService
import app.navigation.action.addFrameToWorkbook
import app.navigation.action.collectActions
import app.navigation.action.collectEvents
import app.navigation.action.WorkbookCloseHandler
import app.navigation.action.WorkbookRefreshCoroutine
import wx.QuizSectionViewModel
import app.styles.FlowHolder
import app.network.TheoryItemLoader
import dranefen.SentenceViewModel
import app.analytics2.ScreenViewLogger
import app.adventure3.AdventureStateHolder
import kotlin.reflect.typeOf

class WorkbookViewModel(
    val theoryItemLoader: TheoryItemLoader,
    val topicsLoader: ServiceAdapter,
    val grammarLoader: ServiceAdapter,
    val progressHolder: ProgressServiceHolder,
    val secondaryAdapter: ServiceAdapter,
    val drararoService: SpeechController,
    val localizationService: StringTable,
    val analyticsService: ScreenViewLogger,
    val appForegroundService: AppForegroundService,
    userPreferences: UserPreferenceAction,
    toolbarOrchestrator: FlowHolder,
    val homeNavigationManager: NavEventChannel,
    val replayHolder: ReplayTheoryHolder,
    adventureStateHolder: AdventureStateHolder,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * One flow shared by all three sections and read by `collectEvents`. With active collectors,
     * up to 10 emissions wait in the buffer before `emit` suspends; with no collector and no
     * replay, emitted values are dropped.
     */
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 10)
    val isLoading = mutableStateOf(true)
    val isSubmitting = mutableStateOf(false)
    val hasSavedItems = mutableStateOf(false)
    /**
     * The flag passed to the first two sections is true only when a stored preference exists and
     * `AppUtils.isArabicUae` accepts it; a null preference gives false. The third section gets
     * `events` in two argument positions.
     */
    val sections = listOf(
        SyleRelViewModel(
            events,
            localizationService,
            analyticsService,
            userPreferences.getStoredValue()?.let(AppUtils::isArabicUae) == true
        ),
        SentenceViewModel(
            events,
            localizationService,
            analyticsService,
            userPreferences.getStoredValue()?.let(AppUtils::isArabicUae) == true
        ),
        QuizSectionViewModel(events, localizationService, events)
    )
    /**
     * Index of the selected tab; it starts at 0 and init moves it to 2 for a quiz tab.
     */
    val state = mutableStateOf(0)


    init {
        // This launch comes first in init, before the arguments are decoded and before any other
        // job starts.
        viewModelScope.launch { collectEvents() }
        var args: WorkbookArgs
        try {
            val json = Json
            // The key comes from a reflectively created `WorkbookArgs`, so that class needs a
            // no-argument constructor. A missing entry becomes "", which fails to decode.
            val string =
                savedStateHandle.get<String>(WorkbookArgs::class.java.newInstance().argName) ?: ""
            args =
                json.decodeFromString(json.serializersModule.serializer(typeOf<WorkbookArgs>()), string) as WorkbookArgs
        } catch (e: Exception) {
            // Any failure, whether a missing key, bad JSON or a wrong shape, ends construction
            // with this fixed message in place of the original exception.
            throw Exception("Error, most likely you used the wrong type of argument or forgot to specify serialization! ")
        }
        if (args.openTab is QuizTab) {
            state.value = 2
        }
        viewModelScope.launch {
            WorkbookRefreshCoroutine(this@WorkbookViewModel, savedStateHandle).refresh()
        }
        (adventureStateHolder.adventureStateService as AdventureRepository).currentSeason()?.let {
            val cashFlow = it.jaltaLor?.completionStatus
            val cashValue: DialogueResult? = cashFlow?.value
            // True needs all three of these: a non-null completion result, that result reporting
            // completion, and a non-empty replay scene state.
            if (cashValue != null && cashValue.isCompleted() && replayHolder.tmpReplayTheoryServiceImpl.sceneState.value.isNotEmpty()) {
                hasSavedItems.value = true
            } else {
                hasSavedItems.value = false
            }
        }
        // Each value the toolbar emits is cast to `StyleProvider`; any other type throws inside
        // the collecting job.
        toolbarOrchestrator.toFlow().onEach { WorkbookCloseHandler(this@WorkbookViewModel).handle(it as StyleProvider) }.launchIn(
            viewModelScope
        )
        viewModelScope.launch { collectActions() }
    }

    companion object {
        /**
         * Returns ids in list order for theories whose `type` matches, or null when the tab is not
         * `MistakeTheoryArgs` or nothing matches, so the result is never an empty list. For
         * example, types [1,2,1] with ids [10,11,12] and type 1 give [10,12], while type 3 gives
         * null.
         */
        fun collectMatchingIds(
            model: WorkbookViewModel,
            args: WorkbookArgs,
            type: Int
        ): ArrayList<Int>? {
            val argument: WorkbookTab = args.openTab
            if (argument is MistakeTheoryArgs) {
                val theories = argument.theoryList
                val matching = ArrayList<GameLinkedTheory>()
                for (item in theories)
                    if (item.type == type) matching.add(item)
                val ids = ArrayList<Int>(matching.size)
                for (theory: GameLinkedTheory in matching) ids.add(theory.id)
                if (!ids.isEmpty())
                    return ids
            }

            return null
        }

        fun submitFrame(
            model: WorkbookViewModel,
            correct: Boolean,
            frame: ElvaZoTheoryFrame,
            onDone: () -> Unit
        ) {
            // The flag is set synchronously before the launch, so observers see the submitting
            // state even before `addFrameToWorkbook` starts.
            model.isSubmitting.value = true
            model.viewModelScope.launch(
                block = { model.addFrameToWorkbook(frame, correct, onDone) }
            )
        }
    }
}
