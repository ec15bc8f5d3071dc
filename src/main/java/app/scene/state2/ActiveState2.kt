/*
 * Active scene status whose progress defaults to two empty lists.
 */
package app.scene.state2

data class ActiveState2(
    override val sceneProgress: JaltaLorSceneProgress = JaltaLorSceneProgress(emptyList(), emptyList())
) : JaltaLorSceneStatusProvider
