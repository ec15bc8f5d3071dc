/*
 * Scene status variant wrapping a single quiz state.
 */
package app.scene6

import app.scene.sync.QuizState

data class JaltaLor(
    val jaltaLorSceneScreen: QuizState
) : SceneStatusProvider
