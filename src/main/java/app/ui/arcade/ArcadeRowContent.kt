/*
 * Keeps every argument of one ArcadeComposables.StyledText call in fields and replays it whenever
 * invoked with a composer. The changedFlags argument is unused. Instead, the stored changed mask,
 * with its lowest bit set, goes through updateChangedFlags, and the defaults mask is forwarded as
 * stored.
 */
package app.ui.arcade

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui3.ArcadeComposables
import e2.s_2
import kotlin.jvm.functions.Function2

class ArcadeRowContent(
    private val text: String,
    private val color: Long,
    private val font: s_2,
    private val modifier: Modifier,
    private val outlineWidth: Float,
    private val outlineColor: Long,
    private val fontSize: Long,
    private val letterSpacing: Long,
    private val softWrap: Boolean,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        content: Composer,
        changedFlags: Int
    ) {
        ArcadeComposables.StyledText(
            text,
            color,
            font,
            modifier,
            outlineWidth,
            outlineColor,
            fontSize,
            letterSpacing,
            softWrap,
            content,
            updateChangedFlags(changed or 1),
            defaults
        )
    }

}
