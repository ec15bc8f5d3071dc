package quizui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.scene.state2.DialogueResult

/**
 * What the quiz chapter presenter shows: the loading flag it was given and the last final quiz
 * state passed to it.
 */
class QuizPresenterState(val loading: MutableState<Boolean>) {
    val quizState: MutableState<DialogueResult?> = mutableStateOf(null)
}
