/*
 * Holds the state that the hint functions share: the clue, its phase, the animated offset, and the
 * current and last offsets that layout callbacks write and the animation functions read.
 */
package wordhint

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import game.content.TypeWordsClue
import flows.SharedFlowHolder

/**
 * State of the word hint: clue, phase and the animated horizontal offset.
 */
class WordHintState(
    typeWordClue: TypeWordsClue,
    frameSubject: SharedFlowHolder
) {
    val phase: MutableState<WordHintPhase> = mutableStateOf(WordHintPhase.IN_PROGRESS)
    val clue: TypeWordsClue = typeWordClue
    val frameSource: SharedFlowHolder = frameSubject
    /**
     * Starts at zero, and mode 1 layout callbacks act only while it is still zero.
     */
    val offsetAnimatable = Animatable(0f)
    var currentOffset = 0f
    var lastOffset = 0f
    var canExpand = false
    val selectedWord: MutableState<String?> = mutableStateOf(null)
}
