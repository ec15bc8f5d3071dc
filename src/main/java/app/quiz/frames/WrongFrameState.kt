/*
 * Screen state holding the SceneDrararoHolder of a wrong frame.
 */
package app.quiz.frames

import app.composables2.SceneDrararoHolder

data class WrongFrameState(
    val wrongFrameViewModel: SceneDrararoHolder
) : PracticeScreenState()
