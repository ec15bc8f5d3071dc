/*
 * Stores the arguments for InfoCard and, when invoked with a composer, emits that card by calling
 * a composable lambda with the composer and flags built from changed.
 */
package app.ui.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.components.InfoCard
import app.shared.compose.ComposeUtils
import kotlin.jvm.internal.Lambda

class TextUpdater(
    val title: String,
    val subtitle: String,
    val caption: String,
    val value: Long,
    val highlighted: Boolean,
    val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, block: Int) {
        val call: @Composable () -> Unit = { InfoCard(title, subtitle, caption, value, highlighted) }
        // The flags are changed with its lowest bit set, passed through ComposeUtils, e.g. 6
        // becomes 7.
        @Suppress("UNCHECKED_CAST")
        (call as (Composer, Int) -> Unit).invoke(composer, ComposeUtils.updateChangedFlags(changed or 1))
    }
}
