/*
 * Passes its six arguments to ActionButton positionally, in the same order, and emits nothing
 * else.
 */
package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.ActionButton

@Composable
internal fun ToggleLambda(
    selected: Boolean,
    onClick: () -> Unit,
    enabled: Boolean,
    checked: Boolean,
    modifier: Modifier,
    visible: Boolean,
) = ActionButton(
    selected, onClick, enabled,
    checked, modifier, visible
)
