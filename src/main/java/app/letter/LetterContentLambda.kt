/*
 * Picks which LetterComposables function renders the LetterState: branch 0 draws LetterContent,
 * branch 1 LetterOverlay, and any other value LetterEffect.
 */
package app.letter

import androidx.compose.runtime.Composable
import composables.LetterComposables

class LetterContentLambda(
    val letterState: LetterState,
    val branch: Int
) {
    @Composable
    fun renderContent() {
        when (branch) {
            0 -> LetterComposables.LetterContent(letterState)
            1 -> LetterComposables.LetterOverlay(letterState)
            else -> LetterComposables.LetterEffect(letterState)
        }
    }
}
