/*
 * Collects the scene content of one page and passes each emitted value to a ResultHandler, which
 * receives this page index, kind 0 and both callbacks.
 */
package app.home.tasks

import app.season.model.Season
import com.prinolix.ed.home.HomeScreenViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ChapterCollectTask(
    private val viewModel: HomeScreenViewModel,
    private val pageIndex: Int,
    private val onLoaded: (Boolean) -> Unit,
    private val onDone: () -> Unit,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The second argument is false, so the content is fetched without the cache; collect
        // suspends this task until the flow completes.
        viewModel.progressUseCase
            .fetchSceneContent(pageIndex, /* useCache = */ false)
            .collect(
                ResultHandler(
                    /* pageIndex = */ pageIndex,
                    /* kind = */ 0,
                    /* viewModel = */ viewModel,
                    /* onDone = */ onDone,
                    /* onLoaded = */ onLoaded
                )
            )
    }
}
