/*
 * Completed scene status; unlike ActiveState2, progress has no default.
 */
package app.scene.state2

data class CompletedState(override val sceneProgress: JaltaLorSceneProgress) :
    JaltaLorSceneStatusProvider
