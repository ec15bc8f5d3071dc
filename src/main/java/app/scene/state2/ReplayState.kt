/*
 * Replay scene status; the progress must always be passed in.
 */
package app.scene.state2

data class ReplayState(
    override val sceneProgress: JaltaLorSceneProgress,
) : JaltaLorSceneStatusProvider
