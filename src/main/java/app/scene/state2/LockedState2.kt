/*
 * Locked scene status whose default progress has all three flags false.
 */
package app.scene.state2

data class LockedState2(
    override val sceneProgress: DefaultSceneProgress = DefaultSceneProgress(false, false, false)
) : SceneStatusProvider
