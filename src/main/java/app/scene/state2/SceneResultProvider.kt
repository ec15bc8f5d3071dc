package app.scene.state2

/**
 * Scene state that exposes its quiz progress as sceneProgress.
 */
interface SceneResultProvider {

    val sceneProgress: QuizSceneProgress

    /**
     * Only the completed quiz scene state counts as completed.
     */
    fun isCompleted(): Boolean = this is CompletedQuizState
}
