package scene.loading

import app.sync3.LoadingInProgress
import app.sync3.SyncCoordinator
import app.sync3.SyncIdle
import com.prinolix.ed.scenes.landing.loading.AppLoadingScreenViewModel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import loading.LoadingProgress
import loading.LoadingScreenDone

class LoadingSceneCoroutine(
    private val viewModel: AppLoadingScreenViewModel
) {
    suspend fun run() {
        // Throws ClassCastException if syncCoordinator is not a SyncCoordinator.
        val syncState = (viewModel.loadingRepository.syncCoordinator as SyncCoordinator).state.asStateFlow()

        val initializedFlow = viewModel.appLoadingService.observeInitialized()
        val stateFilter = LoadingStateFilterCoroutine()
        // The largest queue seen so far stands for the whole of the loading work.
        var queueSize = 0
        // Emits only after both flows have emitted, then again on any change. The StateFlow never
        // completes, so this suspends until cancelled.
        combine(syncState, initializedFlow) { state, isInitialized ->
            stateFilter.filter(state, isInitialized)
        }.collect { state ->
            // A step in progress shows the share of the queue already done, the idle queue ends
            // loading, and a failed step keeps the progress shown until it is retried.
            when {
                state is LoadingInProgress -> {
                    queueSize = maxOf(queueSize, state.inQueue.size)
                    viewModel.progressState.value = LoadingProgress(1f - state.inQueue.size.toFloat() / queueSize)
                }
                state == SyncIdle -> viewModel.progressState.value = LoadingScreenDone
            }
        }
    }
}
