/*
 * Turns one catalog chapter into a list of scene item view models, one per child of the chapter.
 * The constructor takes the chapter, shared enabled and loading values, and a set of click
 * callbacks. Each view model gets the shared values plus lambdas that forward its events to those
 * callbacks. Titles come from the companion's sceneTitle.
 */
package app.chapter2

import app.catalog.DefaultChapter
import app.catalog.IntroductionChapter
import app.catalog.Item
import app.catalog.QuizChapter
import app.scene.DefaultScene
import app.scene.JaltaLorScene
import app.scene.IntroductionScene
import app.scene.QuizScene
import app.scene.SceneContentItem
import app.sceneitem.DefaultSceneItemViewModel
import app.sceneitem.IntroductionSceneItemViewModel
import app.sceneitem.QuizSceneItemViewModel
import app.sceneitem.SceneEvent

/**
 * items is computed once, when the instance is built, and does not follow later changes to
 * chapter.children or to any other value passed in.
 */
class ChapterViewState constructor(
    val chapter: Item,
    val enabled: Boolean,
    val isLoading: m0.c1_2,
    val onSceneItemClick: (SceneEvent) -> Unit,
    val onSceneExpandClick: (SceneEvent) -> Unit,
    val onSceneOpenGameClick: (String) -> Unit,
    val onSceneCompleteDefaultDialoguesClick: (DefaultSceneItemViewModel) -> Unit,
    val onSceneCompleteDefaultPracticeClick: (DefaultSceneItemViewModel) -> Unit,
    val onSceneCompleteDefaultTheoryClick: (DefaultSceneItemViewModel) -> Unit,
    val onSceneCompleteIntroductionClick: (IntroductionSceneItemViewModel) -> Unit,
    val onSceneCompleteQuizClick: (QuizSceneItemViewModel) -> Unit,
    val onSceneCompleteUpToThisClick: (SceneEvent) -> Unit,
) {
    /**
     * The branch is chosen by the chapter's type, not the child's, so every child of one chapter
     * is built as the same kind of view model. An empty children list gives an empty items list.
     */
    val items = chapter.children.map { chapterItem ->
        when (chapter) {
            is DefaultChapter -> {
                // Each child of a DefaultChapter must be a DefaultScene; any other child makes
                // this cast throw ClassCastException while the constructor runs.
                val scene = chapterItem as DefaultScene
                val title = ChapterViewState.Companion.sceneTitle(scene)
                // Default scenes get the open-game callback, which passes on only the sceneId from
                // the argument's sceneData. They also get the three default completion callbacks
                // for dialogues, practice and theory.
                DefaultSceneItemViewModel(
                    title = title,
                    scene = scene,
                    enabled = enabled,
                    isLoading = isLoading,
                    onClick = { sceneEvent -> onSceneItemClick(sceneEvent) },
                    onExpandClick = { sceneEvent -> onSceneExpandClick(sceneEvent) },
                    onCompleteUpToThisClick = { sceneEvent -> onSceneCompleteUpToThisClick(sceneEvent) },
                    onOpenGameClick = { onSceneOpenGameClick(it.sceneData.sceneId) },
                    onCompleteDefaultDialoguesClick = { defaultSceneItemViewModel -> onSceneCompleteDefaultDialoguesClick(defaultSceneItemViewModel) },
                    onCompleteDefaultPracticeClick = { defaultSceneItemViewModel -> onSceneCompleteDefaultPracticeClick(defaultSceneItemViewModel) },
                    onCompleteDefaultTheoryClick = { defaultSceneItemViewModel -> onSceneCompleteDefaultTheoryClick(defaultSceneItemViewModel) },
                )
            }

            is IntroductionChapter -> {
                // The same cast rule holds for IntroductionScene. Introduction view models get no
                // open-game callback, only the introduction completion callback.
                val scene = chapterItem as IntroductionScene
                val title = ChapterViewState.Companion.sceneTitle(scene)
                IntroductionSceneItemViewModel(
                    title = title,
                    scene = scene,
                    enabled = enabled,
                    isLoading = isLoading,
                    onClick = { sceneEvent -> onSceneItemClick(sceneEvent) },
                    onExpandClick = { sceneEvent -> onSceneExpandClick(sceneEvent) },
                    onCompleteUpToThisClick = { sceneEvent -> onSceneCompleteUpToThisClick(sceneEvent) },
                    onCompleteIntroductionClick = { introductionSceneItemViewModel -> onSceneCompleteIntroductionClick(introductionSceneItemViewModel) },
                )
            }

            is QuizChapter -> {
                // The same cast rule holds for QuizScene. Quiz items get the open-game and quiz
                // completion callbacks.
                val scene = chapterItem as QuizScene
                val title = ChapterViewState.Companion.sceneTitle(scene)
                QuizSceneItemViewModel(
                    title = title,
                    scene = scene,
                    enabled = enabled,
                    isLoading = isLoading,
                    onClick = { sceneEvent -> onSceneItemClick(sceneEvent) },
                    onExpandClick = { sceneEvent -> onSceneExpandClick(sceneEvent) },
                    onCompleteUpToThisClick = { sceneEvent -> onSceneCompleteUpToThisClick(sceneEvent) },
                    onOpenGameClick = { onSceneOpenGameClick(it.sceneData.sceneId) },
                    onCompleteQuizClick = { quizSceneItemViewModel -> onSceneCompleteQuizClick(quizSceneItemViewModel) })
            }
        }
    }

    companion object {
        /**
         * Builds a one-based label from the scene's position, so a DefaultScene with
         * orderInEpisode 0 and contentId 42 gives "Scene 1 (id 42)". Quiz scenes use order instead
         * of orderInEpisode, and JaltaLorScene gets a fixed text.
         */
        fun sceneTitle(sceneContentItem: SceneContentItem) = when (sceneContentItem) {
            is DefaultScene -> "Scene ${sceneContentItem.orderInEpisode + 1} (id ${sceneContentItem.contentId})"
            is IntroductionScene -> "Intro ${sceneContentItem.orderInEpisode + 1} (id ${sceneContentItem.contentId})"
            is QuizScene -> "Quiz scene ${sceneContentItem.order + 1} (id ${sceneContentItem.contentId})"
            is JaltaLorScene -> "TODO TODO TODO"
        }
    }
}
