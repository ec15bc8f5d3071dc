/*
 * Stores the arguments of a TheorySentenceText call and, when invoked with a Composer, replays
 * that call with them.
 */
package ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import app.compose.ComposeUtils.updateChangedFlags
import kotlin.jvm.internal.Lambda
import app.theory4.TheorySentence
import app.ui.util.UiScreens

internal class ComposeLambda(
    private val modifier: Modifier,
    private val sentence: TheorySentence,
    private val fieldSize: Long,
    private val spacing: Int,
    private val radius: TextUnit,
    private val owner: FontFamily,
    private val predicate: (Any?) -> Unit,
    private val changed: Int,
    private val defaults: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    // Re-runs the sentence text composable; the flags passed in here are not used.
    override fun invoke(composer: Composer, changedFlags: Int) {
        // fieldSize carries the packed color value; toULong keeps its 64 bits, so Color is rebuilt
        // unchanged.
        val call: @Composable () -> Unit = { UiScreens.TheorySentenceText(
            modifier,
            sentence,
            Color(fieldSize.toULong()),
            spacing,
            radius,
            owner,
            predicate) }
        // The composable lambda is called in its Composer-and-flags form; changed or 1 sets the
        // lowest bit before updateChangedFlags adjusts the stored flags.
        @Suppress("UNCHECKED_CAST")
        (call as (Composer, Int) -> Unit).invoke(composer,
            updateChangedFlags(changed or 1))
    }
}
