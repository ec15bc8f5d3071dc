/*
 * Finds the first DefaultChapter in the first episode of the first season and sends its
 * completion-status flow, wrapped in FlowTransform, to ChapterStatusObserver within the calling
 * scope. A missing season, episode or chapter leads to a delayed retry.
 */
package app.home.tasks

import androidx.lifecycle.viewModelScope
import app.catalog.DefaultChapter
import com.prinolix.ed.home.HomeScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import transforms.FlowTransform

// Watches the first chapter's completion status; retries every 500 ms until it is available.
suspend fun CoroutineScope.bannerRefreshTask(model: HomeScreenViewModel) {
    val status = model.promoState.adventureStateService.getSeasons().firstOrNull()
        ?.episodes?.firstOrNull()
        ?.chapters?.filterIsInstance<DefaultChapter>()?.firstOrNull()
        ?.chapterCompletionStatus
        ?.let { FlowTransform(it, 7) }
    if (status != null) {
        status
            .onEach(ChapterStatusObserver(model, null))
            .launchIn(this)
    } else {
        delay(500)
        // Each retry runs as a new coroutine in viewModelScope rather than in the caller's scope.
        model.viewModelScope.launch { bannerRefreshTask(model) }
    }
}
