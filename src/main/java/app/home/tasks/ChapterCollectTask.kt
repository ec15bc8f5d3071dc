package app.home.tasks

import app.season.model.Season
import com.prinolix.ed.home.HomeScreenViewModel
import kotlinx.coroutines.CoroutineScope

class ChapterCollectTask(
    private val viewModel: HomeScreenViewModel,
    private val pageIndex: Int,
    private val onLoaded: (Season) -> Unit,
    private val onDone: () -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Always fetches with useCache = false, so each run skips any cached copy. Every emitted
        // value goes to a ResultHandler built with kind 0.
        viewModel.sceneContentUpdater
            .fetchSceneContent(pageIndex, useCache = false)
            .collect(
                ResultHandler(
                    pageIndex = pageIndex,
                    kind = 0,
                    viewModel = viewModel,
                    onDone = onDone,
                    onLoaded = onLoaded
                )
            )
    }
}
