/*
 * Wraps quiz progress as a SceneResultProvider, printed with a Completed label.
 */
package app.scene.state2

data class CompletedQuizState(
    override val sceneProgress: QuizSceneProgress
) : SceneResultProvider {
    override fun toString(): String = "Completed(sceneProgress=$sceneProgress)"
}
