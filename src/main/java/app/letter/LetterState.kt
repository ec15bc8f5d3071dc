/*
 * Per-letter state: snapshot-observable visibility and animation values, plus plain fields for
 * measured offsets and a sound flag.
 */
package app.letter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import flows.SharedFlowHolder

class LetterState(
    shouldPlayClickSound: MutableState<Boolean>,
    val letter: String,
    val subject: SharedFlowHolder
) {
    val visibilityState = mutableStateOf<OffsetResultBase>(EmptyOffsetResult.EMPTY)
    val animationState = mutableStateOf(AnimationState.DEFAULT)
    var offsetX = 0F
    var offsetY = 0F
    /**
     * Set by PlaybackStartLambda branch 0 and cleared by PlaybackStopOnErrorLambda.
     */
    var soundPlaying = false
}
