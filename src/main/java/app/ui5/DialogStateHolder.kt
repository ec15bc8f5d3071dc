/*
 * Holds a quiz callback, a visibility flag that starts false and a state flow that starts from a
 * default LockedSceneState.
 */
package app.ui5

import quiz.ui.QuizCallbacks
import androidx.compose.runtime.mutableStateOf
import app.scene.state2.LockedSceneState
import kotlinx.coroutines.flow.MutableStateFlow

class DialogStateHolder(callback: QuizCallbacks) {
    val callback: QuizCallbacks = callback
    val visibleState = mutableStateOf(false)
    val dataFlow = MutableStateFlow(LockedSceneState())
}
