package app.scene6

import app.quiz4.JaltaLorSceneScreen

/**
 * This scene status carries the final quiz screen instead of an item list.
 */
data class JaltaLor(
    val jaltaLorSceneScreen: JaltaLorSceneScreen
) : SceneStatusProvider
