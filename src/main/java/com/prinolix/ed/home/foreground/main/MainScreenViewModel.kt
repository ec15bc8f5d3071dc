/*
 * Gives the main screen its Compose state: an optional error code, loading and refreshing flags,
 * and a banner value. In init it hands the ViewModel itself to several coroutine blocks, which
 * read its public dependencies and write these states. Toolbar tab events go to one handler, and
 * the other blocks collect updates, state, the screen's main data and navigation.
 */
package com.prinolix.ed.home.foreground.main

import app.adapter.ServiceAdapter
import app.adventure.JaltaLorReplayUseCase
import app.adventure.ReplayTheoryHolder
import alert.AppForegroundService
import app.analytics2.ScreenViewLogger
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.character.ArcadeCounterProvider
import app.character.ArcadeServiceHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import localization.StringTable
import app.state.CollectNavigationCoroutine
import app.state.CollectStateCoroutine
import app.state.CollectUpdatesCoroutine
import app.state.HandleResultCoroutine
import app.state.MainScreenCollector
import app.navigation2.NavEventChannel
import app.purchase.BillingPurchaseSource
import app.styles.FlowHolder
import app.tutorial2.TutorialStateStore
import tabs.ScreenEvent

/**
 * Dependencies kept as val are what the coroutine blocks can reach through the ViewModel.
 * toolbarOrchestrator and arcadeCounterProvider are available only while the ViewModel is being
 * constructed.
 */
class MainScreenViewModel(
    val homeNavigationManager: NavEventChannel,
    val analyticsService: ScreenViewLogger,
    toolbarOrchestrator: FlowHolder,
    val appForegroundService: AppForegroundService,
    val sharedPrefsProvider: BillingPurchaseSource,
    val mainDataSource: ArcadeServiceHolder,
    val localizationService: StringTable,
    val mainUiSource: ServiceAdapter,
    arcadeCounterProvider: ArcadeCounterProvider,
    val progressTracker: JaltaLorReplayUseCase,
    val pendingNotices: TutorialStateStore,
    val dismissedNotices: TutorialStateStore,
    val flowController: ReplayTheoryHolder

) : ViewModel() {
    /**
     * Starts as null, and both flags below start as false.
     */
    val errorState = mutableStateOf<Int?>(null)
    val loadingState = mutableStateOf(false)
    val refreshingState = mutableStateOf(false)
    /**
     * Takes the store's current value once, at construction. Later changes to the flow reach this
     * state only if some collector assigns it.
     */
    val bannerState = mutableStateOf(pendingNotices.getStateFlow().value)


    init {
        // This job and the four launched below all share viewModelScope and are cancelled together
        // when the ViewModel is cleared.
        // The toolbar's own clicks (OnStartButtonClick and the other StyleProvider events) travel the same
        // flow; only the tab events are this collector's.
        toolbarOrchestrator.toFlow().filterIsInstance<ScreenEvent>().onEach(HandleResultCoroutine(this))
            .launchIn(viewModelScope)
        // viewModelScope uses Dispatchers.Main.immediate. When the ViewModel is built on the main
        // thread, each block therefore runs up to its first suspension before the next launch line
        // executes.
        viewModelScope.launch(block = CollectUpdatesCoroutine(this))
        viewModelScope.launch(block = CollectStateCoroutine(this))
        // Unlike its neighbours, this one wraps a collector object and calls its collect() inside
        // the lambda. The coroutine lasts as long as that call.
        viewModelScope.launch { MainScreenCollector(this@MainScreenViewModel).collect() }
        viewModelScope.launch(block = CollectNavigationCoroutine(this))

    }

}
