/*
 * Supplies a text-layout callback that has no effect, for callers that require one.
 */
package app.ui.effects

import kotlin.jvm.functions.Function1
import androidx.compose.ui.text.TextLayoutResult

// Ignores the result it receives.
object CoordinatesListener : Function1<TextLayoutResult, Unit> {
    override fun invoke(
        it: TextLayoutResult,
    ) {
        Unit
    }

}
