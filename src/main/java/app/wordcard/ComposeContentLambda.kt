/*
 * Renders a word by variant: removed for 0, highlighted for 1, empty for any other. It always
 * passes the stored changedFlags with bit 1 set and does not use the changed argument.
 */
package app.wordcard

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags

class ComposeContentLambda(
    val state: WordState,
    val changedFlags: Int,
    val variant: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> composeRemovedWord(state, composer, updateChangedFlags(changedFlags or 1))
            1 -> composeHighlightedWord(state, composer, updateChangedFlags(changedFlags or 1))
            else -> composeEmptyWord(state, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
