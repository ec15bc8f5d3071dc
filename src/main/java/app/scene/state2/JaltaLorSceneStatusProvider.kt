package app.scene.state2

/**
 * A final quiz scene's completion value, carrying its games and dialogue frames.
 */
interface JaltaLorSceneStatusProvider {
    val sceneProgress: JaltaLorSceneProgress
}
