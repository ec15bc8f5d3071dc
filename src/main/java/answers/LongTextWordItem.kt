/*
 * Styles one word; because underline comes after the defaulted listenable, a call that omits
 * listenable must pass underline by name.
 */
package answers

import androidx.compose.ui.graphics.Color
import app.listening.Listenable

data class LongTextWordItem(
    val value: String?,
    val color: Color?,
    val cursive: Boolean,
    val bold: Boolean,
    val listenable: Listenable = Listenable.NOT_LISTENABLE,
    val underline: Boolean
)
