/*
 * Holds the replay screen's state. The constructor launches ClearReplayTheoryLambda, which fills
 * _sceneState with ReplayTheoryKey entries built from the stored replay rows and refreshes it on
 * every emission. Until the first emission arrives the list stays empty.
 */
package app.replay

import app.adventure2.AdventureStateService
import app.analytics2.ScreenViewLogger
import app.progress3.ProgressRepository
import app.scene4.SceneContentDatabaseRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ReplayViewModel(
    internal val sceneContentDatabaseRepository: SceneContentDatabaseRepository,
    val progressDatabaseRepository: ProgressRepository,
    adventureStateService: AdventureStateService,
    val analyticsService: ScreenViewLogger,
    ioDispatcher: CoroutineDispatcher
) {

    /**
     * This is internal so that ClearReplayTheoryLambda can write it. It is typed as List<Any>, but
     * the only shown writer stores ReplayTheoryKey items.
     */
    internal val _sceneState = MutableStateFlow<List<Any>>(emptyList())

    /** Replay theories read from the database by [ClearReplayTheoryLambda]; empty until then. */
    val sceneState: StateFlow<List<Any>> get() = _sceneState


    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> get() = _loadingState


    init {
    // Collection starts at construction on ioDispatcher, and invoke stays suspended for as long as
    // the Room flow keeps emitting.
    CoroutineScope(ioDispatcher).launch {
        ClearReplayTheoryLambda(this@ReplayViewModel).invoke()
    }
}
}
