/*
 * Returns a semantics block that reads the offset each time it runs. It records start or end
 * handle, that position, 1 for left and 3 otherwise, and whether SelectionHost reports the
 * position visible.
 */
package app.compose2

import androidx.compose.foundation.text.Handle
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

public fun rememberClickHandler(
    offsetProvider: OffsetProvider,
    isStartHandle: Boolean,
    isLeft: Boolean,
): SemanticsPropertyReceiver.() -> Unit = {
    val position = offsetProvider.provide()
    this[SelectionHandleInfoKey] = SelectionHandleInfo(
        if (isStartHandle) Handle.SelectionStart else Handle.SelectionEnd,
        position,
        if (isLeft) 1 else 3,
        SelectionHost.isVisible(position)
    )
}
