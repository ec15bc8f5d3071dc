/*
 * Holds the state shared by the layout coroutines and lambdas: the flow that receives WordSelected
 * events, the animated height, the selected word and the mode.
 */
package app.layout2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.wordcard.WordState
import kotlinx.coroutines.flow.MutableSharedFlow

class SubjectState(subject: MutableSharedFlow<Any>) {
    val subject: MutableSharedFlow<Any> = subject
    /**
     * Starts at 0 px until a coroutine animates it.
     */
    val height: Animatable<Float, AnimationVector1D> = Animatable(0.0f)
    val word: MutableState<WordState?> = mutableStateOf(null)
    val mode: MutableState<SubjectMode> = mutableStateOf(SubjectMode.DEFAULT)
}
