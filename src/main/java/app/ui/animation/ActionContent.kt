/*
 * Wraps one of two composable calls as a function of a composer and change flags, so it can be
 * passed where Compose expects such a lambda. The private constructor takes a kind, and each
 * public constructor fixes it to 0 or 1. invoke forwards to render, which picks the call from kind
 * and builds its flags from a stored value.
 */
package app.ui.animation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.shared.compose.ComposeUtils
import app.ui.common.PriceLabel
import kotlin.jvm.internal.Lambda

class ActionContent private constructor(
    // 0 renders PriceLabel, 1 renders renderAction
    val kind: Int,
    val modifier: Modifier,
    val value: Int,
    val text: String,
    val secondValue: Int,
    val thirdValue: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Both public constructors take the same types in a different order, so the order a caller
     * uses picks the kind: Int before String gives 1.
     */
    constructor(
        modifier: Modifier,
        value: Int,
        text: String,
        secondValue: Int,
        thirdValue: Int,
    ) : this(1, modifier, value, text, secondValue, thirdValue)

    constructor(
        modifier: Modifier,
        text: String,
        value: Int,
        secondValue: Int,
        thirdValue: Int,
    ) : this(0, modifier, value, text, secondValue, thirdValue)

    fun render(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // thirdValue gets its lowest bit set before it goes through ComposeUtils, e.g. 4
                // becomes 5; the other branch does the same to secondValue instead.
                PriceLabel(
                    value,
                    secondValue,
                    ComposeUtils.updateChangedFlags(thirdValue or 1),
                    composer,
                    modifier,
                    text,
                )
            }

            else -> {
                renderAction(
                    value,
                    ComposeUtils.updateChangedFlags(secondValue or 1),
                    thirdValue,
                    composer,
                    modifier,
                    text,
                )
            }
        }
    }

    override operator fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }
}
