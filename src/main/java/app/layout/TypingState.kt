/*
 * Holds the observable typing session: a word queue consumed from the front, the shown and current
 * texts, and the typed-word count.
 */
package app.layout

import androidx.compose.runtime.mutableStateOf
import app.typefast.BaseViewModel
import kotlin.random.Random

class TypingState(wordsList: List<String>) : BaseViewModel() {
    val words = ArrayList(wordsList)

    /**
     * States
     */
    val displayText = mutableStateOf("")
    val typedText = mutableStateOf("")
    val typedCount = mutableStateOf(0)
    /**
     * Picked once per instance, from 2400 to 3000 ms.
     */
    val delay = mutableStateOf(Random.Default.nextInt(2400, 3001).toFloat())
    val finished = mutableStateOf(false)
}
