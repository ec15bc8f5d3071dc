/*
 * Exposes its default scene progress as the StateFlowValue state, printed with an Active label.
 */
package app.scene.state2

data class ActiveSceneState(
    val sceneProgress: DefaultSceneProgress
) : StateFlowValue {
    override val state: DefaultSceneProgress get() = sceneProgress

    override fun toString(): String = "Active(sceneProgress=$sceneProgress)"
}
