/*
 * Replays a content-wrapping composable on restart, storing the modifier, child content, change
 * bits and flags of the original call.
 */
package wrappers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.storage.AppHelpers
import composeutil.ComposeUtils
import containers.ContainerHelpers

class ContentWrapperLambda(
    val modifier: Modifier, val content: (Composer, Int) -> Unit, val changed: Int, val flags: Int)
    : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedArg: Int) {
        // A flags value of 0 routes to ContentFrame and any other value to ContentBox; both
        // receive the stored change bits with bit 0 set.
        when (flags) {
            0 -> AppHelpers.ContentFrame(modifier, content, composer, ComposeUtils.updateChangedFlags(changed or 1))
            else -> ContainerHelpers.ContentBox(modifier, content, composer, ComposeUtils.updateChangedFlags(changed or 1))
        }
    }
}
