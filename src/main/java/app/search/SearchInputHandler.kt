/*
 * Callback with two modes. Kind 0 ignores its argument and launches a SearchUpdateJob. Any other
 * kind treats the argument as the new text: it adds or removes one letter item, launches a
 * TextChangeJob and then stores the text.
 */
package app.search

import kotlinx.coroutines.launch

class SearchInputHandler(private val kind: Int, private val state: TypingViewModel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (kind == 0) {
            state.scope.launch { SearchUpdateJob(state).run() }
            return
        }
        val text = p1 as String
        // Growth by more than one character, as from "ab" to "abcd", is dropped entirely, while
        // shrinking by any amount passes.
        if (text.length <= state.typedText.length + 1) {
            val length = text.length
            val previous = state.typedText
            val prevLength = previous.length
            val items = state.letterItems
            if (length > prevLength) {
                state.level++
                val last = if (text.isEmpty()) null else text.last()
                items.add(PronunciationState(last?.toString()))
            } else if (text.length < previous.length) {
                // Exactly one item is removed even when several characters were deleted at once.
                items.removeLast()
            }
            state.scope.launch { TextChangeJob(state).run() }
            state.typedText = text
        }
    }
}
