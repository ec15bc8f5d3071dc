/*
 * Emits OnSceneClick or OnQuizChapterClick on the controller's eventChannel, passing the caller's
 * loading callback along.
 */
package quiz.ui

import app.scene.SceneContentItem
import sceneui.SceneItemState

/**
 * Handler for scene and chapter clicks
 * Clicks are ignored while the presenter is loading
 */
class SceneClickHandler(private val owner: QuizController) {
    fun onSceneClick(scene: SceneItemState, onClick: (Boolean) -> Unit) {
        if (owner.presenter.isLoading()) return

        // Only scene taps flag the item as loading before emitting; handle sets no such flag for
        // chapter taps.
        scene.isLoading.value = true
        val action = OnSceneClick(
            scene = scene.scene,
            changeLoadingState = onClick,
        )

        owner.eventChannel.tryEmit(action)
    }

    fun handle(scene: SceneContentItem, onClick: (Boolean) -> Unit) {
        if (owner.presenter.isLoading()) return

        val action = OnQuizChapterClick(
            quizScene = scene,
            changeLoadingState = onClick,
        )

        owner.eventChannel.tryEmit(action)
    }
}
