/*
 * Holds the arguments for one toggle item and, when invoked during composition, passes them
 * unchanged to ChannelFactory.AnimatedToggle.
 */
package app.animation4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import components.ChannelFactory

class AnimatedContentWrapper(
    val text: String,
    val state: MutableFloatState,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val content: @Composable () -> Unit
) {

    @Composable
    operator fun invoke() {
        ChannelFactory.AnimatedToggle(text, state, enabled, onClick, content)
    }

}
