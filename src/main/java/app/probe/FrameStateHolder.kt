/*
 * Holds a QuizFrame in Compose mutable state, so assigning a new frame triggers recomposition
 * wherever the state is read.
 */
package app.probe

import base.CoroutineScopeHolder
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

class FrameStateHolder(
    frame: QuizFrame
) : CoroutineScopeHolder() {
    val frameState: MutableState<QuizFrame> = mutableStateOf(frame)
}
