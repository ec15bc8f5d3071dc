package app.scene.state2

/**
 * A default scene's completion value (locked, active or completed): the three part flags are read
 * through state.
 */
interface StateFlowValue {
    val state: DefaultSceneProgress

    /**
     * Only the completed state counts as completed, whatever its part flags say.
     */
    fun isCompleted(): Boolean = this is CompletedSceneState
}
