/*
 * Builds the list-item states for an episode once, at construction, by sorting its chapters by
 * type. LabeledItem chapters become ChapterState items that share the scene-click,
 * active-scene-visible and chapter-image callbacks and the same tutorial flag. QuizChapter
 * chapters become quiz dialogue states that use the quiz click callback. Chapters of any other
 * type get no item.
 */
package landing

import app.catalog.LabeledItem
import app.catalog.QuizChapter
import app.chapter.ChapterState
import episode.Episode
import localization.StringTable
import androidx.compose.runtime.MutableState
import quizscreen.QuizDialogueState

public class EpisodeListModel(
    public final val episode: Episode,
    public final val onSceneClickAction: (Int, Int) -> Unit,
    public final val onQuizChapterClick: (Int, Int) -> Unit,
    public final val onActiveSceneVisible: (Int) -> Unit,
    public final val localizationService: StringTable,
    public final val onChapterImageClick: (Int) -> Unit,
    public final val shouldShowTutorial: MutableState<Boolean>
) {
    /**
     * This is computed once, so later changes to episode.chapters don't show up here. The order
     * follows the LabeledItem chapters as they appear in the episode.
     */
    public final val sceneItems: List<ChapterState> =
        episode.chapters.filterIsInstance<LabeledItem>().map {
            ChapterState(
                it,
                onSceneClickAction,
                onActiveSceneVisible,
                onChapterImageClick,
                shouldShowTutorial
            )
        }

    // Quiz chapters without any scene get no item (null entry).
    public final val quizItems: List<QuizDialogueState?> =
        episode.chapters.filterIsInstance<QuizChapter>().map {
            // Because map keeps order, the null entries keep quizItems[i] lined up with the i-th
            // QuizChapter.
            if (it.scenes.firstOrNull() != null) QuizDialogueState(it, onQuizChapterClick) else null
        }
}
