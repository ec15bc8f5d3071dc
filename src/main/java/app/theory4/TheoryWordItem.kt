/*
 * One word's nullable text plus styling: color defaults to null and all three flags to false, so
 * only value and listenable must be given.
 */
package app.theory4

import androidx.compose.ui.graphics.Color
import app.listening.Listenable

data class TheoryWordItem(
    val value: String?,
    val color: Color? = null,
    val cursive: Boolean = false,
    val bold: Boolean = false,
    val listenable: Listenable,
    val underline: Boolean = false,
)
