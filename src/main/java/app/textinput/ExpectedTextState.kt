package app.textinput

import androidx.compose.runtime.mutableStateOf
import app.channel.ChannelFactory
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

    init {
        if (hasFeedback) {
            val channel = ChannelFactory.create()
            val blocking = mutableStateOf(false)
            letterState = LetterState(
                text = expectedText,
                blocking = blocking,
                channel = channel
            )
        }
    }
}
