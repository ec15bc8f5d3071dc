/*
 * Forwards all ten arguments to ItemCard positionally and in the same order, so any change to
 * ItemCard's parameter order must be mirrored here.
 */
package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.ItemCard

@Composable
internal fun StyledButtonLambda(
    onClick: () -> Unit,
    text: String,
    enabled: Boolean,
    selected: Boolean,
    checked: Boolean,
    pressed: Boolean,
    visible: Boolean,
    modifier: Modifier,
    borderWidth: Float,
    fullWidth: Boolean,
) = ItemCard(
    onClick, text, enabled,
    selected, checked, pressed, visible,
    modifier, borderWidth, fullWidth
)
