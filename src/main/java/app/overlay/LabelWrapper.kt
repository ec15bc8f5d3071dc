/*
 * Captures the arguments of one AppHelpers.LabeledButton call, including the label text, three
 * Long values and both modifiers, so that each invoke repeats that call with the given Composer.
 */
package app.overlay

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import app.storage.AppHelpers
import e2.s_2
import indicator.ProgressIndicator

class LabelWrapper(
    val label: String,
    val color: Long,
    val textStyle: s_2,
    val backgroundColor: Long,
    val contentColor: Long,
    val colors: ProgressIndicator,
    val modifier: Modifier,
    val trailingModifier: Modifier,
    val changed: Int,
    val defaults: Int,
) :
    Function2<Composer, Int, Unit> {
    /**
     * num is ignored; bit 0 is set on changed before updateChangedFlags, e.g. 2 becomes 3, while
     * defaults passes unchanged.
     */
    override fun invoke(composer: Composer, num: Int) {
        AppHelpers.LabeledButton(
            label,
            color,
            textStyle,
            backgroundColor,
            contentColor,
            colors,
            modifier,
            trailingModifier,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
