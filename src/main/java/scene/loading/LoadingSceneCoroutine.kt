package scene.loading

import androidx.compose.ui.platform.j3_2
import app.sync3.SyncCoordinator
import com.prinolix.ed.scenes.landing.loading.AppLoadingScreenViewModel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

class LoadingSceneCoroutine(
    private val viewModel: AppLoadingScreenViewModel
) {
    suspend fun run() {
        // Throws ClassCastException if syncCoordinator is not a SyncCoordinator.
        val syncState = (viewModel.loadingRepository.syncCoordinator as SyncCoordinator).state.asStateFlow()

        val initializedFlow = viewModel.appLoadingService.observeInitialized()
        val stateFilter = LoadingStateFilterCoroutine()
        // Emits only after both flows have emitted, then again on any change. The StateFlow never
        // completes, so this suspends until cancelled.
        combine(syncState, initializedFlow) { state, isInitialized ->
            stateFilter.filter(state, isInitialized)
        }.collect(j3_2(viewModel, 26))
    }
}
