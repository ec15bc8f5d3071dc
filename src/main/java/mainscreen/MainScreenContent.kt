package mainscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.adventure2.AdventureRepository
import app.catalog.DefaultChapter
import app.catalog.IntroductionChapter
import app.catalog.Item
import app.catalog.QuizChapter
import app.home.tasks.ChapterCollectTask
import app.navigation.action.RouteKey
import app.navigation2.IntroById
import app.navigation2.NavigateToDestinationAction
import app.navigation2.SceneDisplayArgs
import app.navigation2.SceneDisplayDestination
import app.scene.state2.ActivatableState
import app.scene.state2.LockedSceneOutcome
import app.tutorial.QuizMode
import com.prinolix.ed.home.HomeScreenViewModel
import com.prinolix.ed.home.foreground.main.MainScreenViewModel
import homeui.QuizAction
import kotlinx.coroutines.launch
import localization.LocalizationKey
import scenes.ExternalScene

/** The map's words for a state: the app's texts hold none, so plain placeholders. */
internal fun stateWord(locked: Boolean, passed: Boolean) = when {
    passed -> "Passed"
    locked -> "Locked"
    else -> "Open"
}

private fun ActivatableState.word() = stateWord(!isActive(), isCompleted())

/**
 * The adventure map: the current season of the stored adventure (AdventureRepository's seasons, the current
 * one first), its episodes and their chapters with their states, the quiz chapters and the season's final
 * quiz. A chapter opens its chapter page (home's chapter click, HomeActionHandler kind 1); a quiz chapter,
 * which has no chapter page, opens its first scene through home's open-scene gate, and the introduction its first
 * scene, its content fetched, on the scene display as an introduction; the final quiz is home's final-quiz request (QuizAction: CheckAndRequestLambda opens its scene screen unless it failed). The banner
 * state's hand indicators mark the quiz and final-quiz entries, and a tap there ends that tutorial step
 * (ScreenActionLambda kinds 4 and 0).
 */
@Composable
fun MainScreenContent(viewModel: MainScreenViewModel) {
    val home = LocalHomeScreenViewModel.current ?: return
    val adventure = home.promoState.adventureStateService as AdventureRepository
    val seasons by adventure.seasonsFlow.collectAsState()
    // AdventureRepository.currentSeason(): the lowest-order season.
    val season = seasons.firstOrNull() ?: return
    val scope = rememberCoroutineScope()
    val banner = viewModel.bannerState.value
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(season.description, style = MaterialTheme.typography.titleLarge)
        for (episode in season.episodes) {
            val episodeState by episode.completionStatus.collectAsState()
            Text(
                // The repository opens an episode by setting PassedSceneOutcome on it, so an episode is open or locked.
                "${episode.description.orEmpty()} · ${stateWord(episodeState is LockedSceneOutcome, false)}",
                style = MaterialTheme.typography.titleMedium,
            )
            for (chapter in episode.chapters) {
                ChapterEntry(chapter, banner) {
                    when (chapter) {
                        is DefaultChapter -> home.sceneClickHandler.onChapterClick(chapter.chapterId)
                        is QuizChapter -> {
                            if (banner == QuizMode.QUIZ_HAND_INDICATOR) viewModel.pendingNotices.complete(QuizMode.QUIZ_HAND_INDICATOR)
                            chapter.scenes.minByOrNull { it.order }?.let { scope.launch { home.openScene(ExternalScene(it.sceneId)) {} } }
                        }
                        // The scene carousel holds no introduction chapter's page (SceneScreenViewModel leaves them out):
                        // home's chapter task fetches its first scene's content, which then opens as an introduction (IntroById).
                        is IntroductionChapter -> chapter.scenes.minByOrNull { it.order }?.let {
                            scope.launch(block = ChapterCollectTask(home, it.sceneId, {}, {
                                home.homeNavigationManager.events.tryEmit(NavigateToDestinationAction(RouteKey(SceneDisplayDestination, SceneDisplayArgs(IntroById(it.sceneId)), 15)))
                            }))
                        }
                        else -> {}
                    }
                }
            }
        }
        season.jaltaLor?.let { quiz ->
            val state by quiz.completionStatus.collectAsState()
            val hand = if (banner == QuizMode.FINAL_QUIZ_HAND_INDICATOR) "☞ " else ""
            Entry("$hand${viewModel.localizationService.getString(LocalizationKey.final_test)}", state.word(), !state.isActive()) {
                if (hand.isNotEmpty()) viewModel.pendingNotices.complete(QuizMode.FINAL_QUIZ_HAND_INDICATOR)
                // Home's final-quiz request (HomeActionCollector, CheckAndRequestLambda): a failed final quiz is refused.
                home.homeActions.tryEmit(QuizAction(quiz.id) {})
            }
        }
    }
}

@Composable
private fun ChapterEntry(chapter: Item, banner: QuizMode?, onClick: () -> Unit) {
    val state by chapter.schedule.collectAsState()
    val title = when (chapter) {
        is DefaultChapter -> chapter.description
        is IntroductionChapter -> chapter.description
        is QuizChapter -> (if (banner == QuizMode.QUIZ_HAND_INDICATOR) "☞ " else "") + chapter.description
        else -> ""
    }
    Entry(title, state.word(), !state.isActive() && !state.isCompleted(), onClick)
}

/** One entry of the map: its title and its state; a locked entry takes no tap. */
@Composable
private fun Entry(title: String, state: String, locked: Boolean, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, enabled = !locked, modifier = Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f))
            Text(state, style = MaterialTheme.typography.labelMedium)
        }
    }
}
