/*
 * Captures eight values at construction and, when invoked as a composable, forwards each one
 * unchanged to ComposeSupport.renderCaption, so the object holds no logic of its own.
 */
package app.startup

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.support.interop.ComposeSupport

internal class ItemLambda(
    private val widthDp: Modifier,
    private val label: String,
    private val heightDp: Float,
    private val elevationDp: Float,
    private val enabled: Float,
    private val count: Boolean,
    private val extra: Int,
    private val extraFlags: Int
) {

    @Composable
    operator fun invoke() {
        // Arguments are passed by name, so reordering the constructor fields cannot swap values in
        // this call.
        ComposeSupport.renderCaption(
            widthDp = widthDp,
            label = label,
            heightDp = heightDp,
            elevationDp = elevationDp,
            enabled = enabled,
            count = count,
            extra = extra,
            extraFlags = extraFlags
        )
    }
}
