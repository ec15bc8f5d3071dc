package app.home.tasks

// Kinds of HomeStateCollector2 that nothing in the build creates (1: the season list
// HomeScreenFlowCollector collects; 8: the account changes of HomeAccountCollector; the view model
// launches neither yet), over a home season map that exists nowhere in the tree
// (sceneViewModel.seasonController, its lesson progress tracker and snapshot, episodes.EpisodeItem,
// progress.FinalQuizObserver) and view model members the home screen does not have (UserLoadTask's
// syncCoordinator and loading): moved here unchanged from HomeStateCollector2.kt and kept out of the
// build.

import androidx.lifecycle.viewModelScope
import app.season.model.Season
import app.ui.scene.ScreenState
import com.prinolix.ed.home.HomeScreenViewModel
import episodes.EpisodeItem
import progress.FinalQuizObserver
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class HomeStateCollector2UnusedKinds(
    private val viewModel: HomeScreenViewModel,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Only the first season is applied. An empty list skips every update but still sets
            // loading to Idle.
            1 -> {
                val sceneViewModel = viewModel.sceneViewModel
                // Each emission with a final quiz starts another collection in controller.scope.
                // Earlier collections are not cancelled here.
                val controller = sceneViewModel.seasonController
                (value as List<Season>).firstOrNull()?.let { season ->
                    season.jaltaLor?.scope?.let { quizState ->
                        quizState
                            .onEach(FinalQuizObserver(controller, null) as suspend (Any?) -> Unit)
                            .launchIn(controller.scope)
                    }
                    val tracker = controller.lessonProgressTracker
                    val episodeList = tracker.episodeList
                    // The items are rebuilt on every emission. currentEpisodeId ends up as the
                    // last current episode, and is left unchanged if no episode is current.
                    episodeList.items.value = season.episodes.map { episode ->
                        EpisodeItem(
                            episode,
                            episodeList.onItemClick,
                            episodeList.onItemLongClick,
                            episodeList.onEpisodeClick,
                            episodeList.config,
                            episodeList.onLockedClick,
                            episodeList.uiState
                        ).also { item ->
                            if (item.episode.state.value.isCurrent()) {
                                episodeList.currentEpisodeId = item.episode.id
                            }
                        }
                    }
                    val summary = tracker.summary
                    // all() is true for an empty episode list, so no episodes means allCompleted
                    // is true.
                    summary.allCompleted.value = season.episodes.all { it.state.value.isCompleted() }
                    summary.episodeInfos.value = season.episodes.map { it.info }
                    // The flag is cleared after a single check, whether or not a ready type-51
                    // item was found. Each time it is set, at most one open is attempted.
                    if (tracker.checkOnNextLoad) {
                        // first item of type 51 across all episodes
                        val item = season.episodes
                            .flatMap { episode -> episode.groups.flatMap { it.items() } }
                            .firstOrNull { it.type() == 51 }
                        if (item != null) {
                            val itemState = item.state()
                            if (itemState != null && itemState.value.isReady()) {
                                tracker.openHighlightedItem()
                            }
                        }
                        tracker.checkOnNextLoad = false
                    }
                    controller.seasonSnapshot.current.value = season
                }
                sceneViewModel.loadingState.value = ScreenState.Idle
            }

            8 -> {
                // The value is ignored, and every emission launches a new UserLoadTask.
                viewModel.viewModelScope.launch {
                    UserLoadTask(viewModel)(this)
                }
            }
        }
    }
}
