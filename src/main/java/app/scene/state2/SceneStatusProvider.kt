package app.scene.state2

/**
 * Scene state that exposes its current progress as sceneProgress; as a default scene's
 * completion value its state is that progress.
 */
interface SceneStatusProvider : StateFlowValue {

    val sceneProgress: DefaultSceneProgress

    override val state: DefaultSceneProgress get() = sceneProgress
}
