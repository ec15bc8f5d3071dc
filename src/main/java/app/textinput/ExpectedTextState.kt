package app.textinput

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableSharedFlow
import app.letter.LetterState

class ExpectedTextState(
    val expectedText: String,
    val hasFeedback: Boolean,
) {
    var x = 0f
    var y = 0f
    val displayMode = mutableStateOf(DisplayMode.DEFAULT)
    /**
     * Stays null unless hasFeedback is true; then init builds it with a new channel and blocking
     * set to false.
     */
    var letterState: LetterState? = null

    /** The option letter the player put into this cell; null while the cell is empty. */
    var gesture: LetterState? = null

    init {
        if (hasFeedback) {
            val channel = MutableSharedFlow<Any>()
            val blocking = mutableStateOf(false)
            letterState = LetterState(
                shouldPlayClickSound = blocking,
                letter = expectedText,
                subject = channel
            )
        }
    }
}
