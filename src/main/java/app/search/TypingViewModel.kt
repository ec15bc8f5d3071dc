/*
 * Holds the state of a typing exercise: current text, per-letter states and correctly answered
 * words. submitAnswer publishes a check event on dataSource and then runs showFeedback. typedText
 * is cleared only after that, because showFeedback reads it to know how many letters to mark.
 */
package app.search

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.quiz3.OnWordCheckRequired
import app.renlenor.Progress
import app.renlenor.PronunciationState
import app.typefast.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow

class TypingViewModel(
    val dataSource: MutableSharedFlow<Any>,
    val fastCheckEnabled: Boolean?,
    wordsList: List<String>
) : BaseViewModel() {

    var typedText by mutableStateOf("")
    val typedHistory = ArrayList<String>()
    var currentInput by mutableStateOf("")
    val words: MutableList<String> = wordsList.toMutableList()
    val letterItems = ArrayList<PronunciationState>()
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    var level by mutableStateOf(1)
    var isChecking by mutableStateOf(false)
    
    /**
     * The letter list starts with one entry holding an empty string.
     */
    init { letterItems.add(PronunciationState("")) }

    suspend fun submitAnswer(isCorrect: Boolean) {
        if (isCorrect) letterItems.add(PronunciationState("key for type fast check icon"))
        dataSource.tryEmit(OnWordCheckRequired(isCorrect, typedText))
        showFeedback(isCorrect)
        typedText = ""
    }

    /**
     * A correct answer records the text and marks every entry CORRECT. A wrong one marks the last
     * typedText.length entries WRONG and drops them after 800 ms; with five entries and "ab"
     * typed, indices 4 and 3 are marked and removed.
     */
    suspend fun showFeedback(isCorrect: Boolean) {
        if (isCorrect) {
            typedHistory.add(typedText)
            letterItems.forEach { it.mode.value = Progress.CORRECT }
        } else {
            // Marks the letters of the typed text (the last items) as wrong, then removes them after a pause
            for (i in letterItems.size - 1 downTo letterItems.size - typedText.length)
                letterItems[i].mode.value = Progress.WRONG
            delay(800L)
            repeat(typedText.length) { letterItems.removeLast() }
        }
    }
}
