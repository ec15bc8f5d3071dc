/*
 * Wraps quiz progress as a SceneResultProvider, printed with an Active label.
 */
package app.scene.state2

data class ActiveQuizState(
    override val sceneProgress: QuizSceneProgress
) : SceneResultProvider {
    override fun toString(): String = "Active(sceneProgress=$sceneProgress)"
}
