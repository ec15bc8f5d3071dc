/*
 * Holds every argument of a lazy list composable and replays them when the composer calls it.
 * invoke forwards the stored values and flags to ComposeSupport.lazyList, so one instance can be
 * re-invoked to recompose the list with the same inputs.
 */
package app.ui.actions

import app.support.interop.ComposeSupport
import gestures.FlingHandler
import layout.HorizontalSpacing
import layout.Padding
import layout.VerticalSpacing
import runtime.Composer
import gamedescription.HorizontalAlign
import gamedescription.Modifier
import gamedescription.VerticalAlign
import util.ComposeUtils

public class UpdateInvoker(

    @JvmField public val state: Modifier,
    @JvmField public val stateHolder: SpeechEngine,
    @JvmField public val layoutParams: Padding,
    @JvmField public val enabledFlag: Boolean,
    @JvmField public val pressedFlag: Boolean,
    @JvmField public val insets: FlingHandler,
    @JvmField public val expandedFlag: Boolean,
    @JvmField public val index: Int,
    @JvmField public val colors: HorizontalAlign,
    @JvmField public val shape: VerticalSpacing,
    @JvmField public val typography: VerticalAlign,
    @JvmField public val elevation: HorizontalSpacing,
    @JvmField public val callback: Function1<*, *>,
    @JvmField public val flagsA: Int,
    @JvmField public val flagsB: Int,
    @JvmField public val flagsC: Int,

) : Function2<Composer, Int, Unit> {

    override public operator fun invoke(composer: Composer, changed: Int): Unit {
        // flagsA gets bit 1 set before updateChangedFlags. For example, 6 becomes 7. flagsB is
        // passed through updateChangedFlags unchanged, and flagsC is passed as it is.
        val result: Unit = ComposeSupport.lazyList(state, stateHolder, layoutParams, enabledFlag, pressedFlag, insets, expandedFlag, index, colors, shape, typography, elevation, callback, composer, ComposeUtils.updateChangedFlags(flagsA or 1), ComposeUtils.updateChangedFlags(flagsB), flagsC)
        return result
    }
}
