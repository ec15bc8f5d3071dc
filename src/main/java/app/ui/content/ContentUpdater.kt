/*
 * Stores the arguments for actionChip and, when invoked with a composer, emits that chip by
 * calling a composable lambda with the composer and flags built from changed.
 */
package app.ui.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.shared.compose.ComposeUtils
import app.shared.ui.actionChip
import kotlin.jvm.internal.Lambda

class ContentUpdater(
    val modifier: Modifier,
    val text: String,
    val value: Int,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val changed: Int,
    val changed1: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, block: Int) {
        val call: @Composable () -> Unit = { actionChip(modifier, text, value, enabled, onClick) }
        // The flags are changed with its lowest bit set, passed through ComposeUtils, e.g. 2
        // becomes 3.
        @Suppress("UNCHECKED_CAST")
        (call as (Composer, Int) -> Unit).invoke(composer, ComposeUtils.updateChangedFlags(changed or 1))
    }
}
