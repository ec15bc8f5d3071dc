package app.scene.state2

data class CompletedJaltaLorState(
    val sceneProgress: IntroductionSceneProgress
) : SceneConstants {
    /**
     * Prints the same Completed label as the other completed states.
     */
    override fun toString(): String = "Completed(sceneProgress=$sceneProgress)"

    // A completed introduction scene can be played again.
    override fun isPlayable(): Boolean = true

    override fun isCompleted(): Boolean = true

    override fun isFailed(): Boolean = false
}
