/*
 * Quiz progress holder labeled Locked; the no-argument constructor starts with no completed games.
 */
package app.scene.state2

data class LockedQuizState(
    override val sceneProgress: QuizSceneProgress
) : SceneResultProvider {
    constructor() : this(QuizSceneProgress(emptyList()))

    override fun toString(): String = "Locked(sceneProgress=$sceneProgress)"
}
