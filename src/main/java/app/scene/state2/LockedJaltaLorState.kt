package app.scene.state2

/**
 * A final quiz scene that is not open yet; it holds no games or dialogue frames.
 */
data class LockedJaltaLorState(
    override val sceneProgress: JaltaLorSceneProgress = JaltaLorSceneProgress(emptyList(), emptyList())
) : JaltaLorSceneStatusProvider {
    override fun toString(): String = "Locked(sceneProgress=$sceneProgress)"
}
