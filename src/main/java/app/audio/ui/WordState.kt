/*
 * Holds the UI state of one word: its text, a flow subject, snapshot-backed size and display mode,
 * and plain fields for scale, press and animation flags.
 */
package app.audio.ui

import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size

class WordState(
    shouldPlayClickSound: MutableState<Boolean>,
    val word: String,
    val subject: MutableStateFlow<Any>,
) {

    var scale: Float = 0f
    var isPressed: Boolean = false
    var isAnimating: Boolean = false

    /**
     * Because sizeState and displayMode are snapshot state, reads of them in composition or a
     * snapshot flow see later writes; writes to the plain vars are not observed.
     */
    val sizeState: MutableState<Size> = mutableStateOf(Size.Zero)

    var previousSize: Size = Size.Zero
    var targetSize: Size = Size.Zero

    val displayMode: MutableState<WordDisplayMode> = mutableStateOf(WordDisplayMode.DEFAULT)
}
