/*
 * Exposes its default scene progress as the StateFlowValue state, printed with a Completed label.
 */
package app.scene.state2

data class CompletedSceneState(
    val sceneProgress: DefaultSceneProgress
) : StateFlowValue {
    override val state: DefaultSceneProgress get() = sceneProgress

    override fun toString(): String = "Completed(sceneProgress=$sceneProgress)"
}
