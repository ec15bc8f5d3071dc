/*
 * Holds one word card's state: snapshot states for text, highlight, offset and mode drive
 * recomposition and snapshotFlow watchers, while press, release and progress are plain fields.
 */
package app.wordcard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.flow.MutableSharedFlow

class WordState(
    val shouldPlayClickSound: MutableState<Boolean>,
    val word: String,
    val subject: MutableSharedFlow<Any>,
) {

    val wordState = mutableStateOf(word)

    val isHighlighted = mutableStateOf(value = false)

    val offset = mutableStateOf(value = Offset.Zero)

    /**
     * This is a plain var, so a write triggers no recomposition and no snapshotFlow emission.
     */
    var pressOffset = Offset.Zero

    var releaseOffset = Offset.Zero

    val mode = mutableStateOf(WordStatus.DEFAULT)

    var progress = 0f
}
