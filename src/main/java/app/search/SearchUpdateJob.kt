/*
 * Judges typedText and reports the result through showFeedback. Without fast checking it must
 * equal currentInput. With fast checking it must be a known word not already typed, and an item
 * position is then emitted on events.
 */
package app.search

class SearchUpdateJob(private val state: TypingViewModel) {
    suspend fun run() {
        val text = state.typedText

        if (state.fastCheckEnabled == false) {
            val matches = text.equals(state.currentInput, ignoreCase = true)
            state.showFeedback(matches)
        } else {
            var correct = true
            // Comparisons ignore case, so "Cat" matches the word "cat" but fails if "CAT" is
            // already in typedHistory.
            if (state.words.any { text.equals(it, ignoreCase = true) }) {
                if (state.typedHistory.any { text.equals(it, ignoreCase = true) }) {
                    correct = false
                }
            } else {
                correct = false
            }
            state.showFeedback(correct)
            state.events.tryEmit(state.letterItems.size - 2)
        }
    }
}
