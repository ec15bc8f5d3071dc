/*
 * Returns a WordState value by variant: 0 emits a click event carrying this state to subject and
 * returns Unit, 1 returns isHighlighted, and any other returns offset.
 */
package app.wordcard

import app.removewords.OnRemoveWordsGameItemClick

class WordStateLambda(
    val state: WordState,
    val variant: Int,
) : () -> Any {

    override fun invoke(): Any = when (variant) {
        0 -> {
            state.subject.tryEmit(OnRemoveWordsGameItemClick(state))
            Unit
        }
        1 -> state.isHighlighted.value
        else -> state.offset.value
    }
}
