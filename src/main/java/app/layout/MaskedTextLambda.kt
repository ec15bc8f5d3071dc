/*
 * Draws one character slot of a typing row. Variant 0 draws a white underline image sized by
 * scaledDp(20f). The underline is visible only while the slot at index is still empty or holds
 * "*", and it is invisible once a real character sits there. Because it reads displayText state,
 * the slot recomposes as typing proceeds. Any other variant hands the whole state to
 * ChannelFactory.TypingField.
 */
package app.layout

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.channels.ChannelFactory
import app.components.scaledDp

class MaskedTextLambda(
    private val index: Int,
    private val state: TypingState,
    private val variant: Int
) {
    @Composable
    fun drawContent() {
        when (variant) {
            0 -> {
                val dp = scaledDp(20f)
                val base = Modifier.size(dp)

                // The underline is hidden under a typed character and shown for free slots and "*"
                val modifier = if (index < state.displayText.value.length && state.displayText.value[index].toString() != "*") {
                    // alpha(0f) keeps the image's size in layout, so hiding it does not shift
                    // neighbouring slots.
                    base.alpha(0f)
                } else {
                    base
                }

                // The SrcIn tint paints the drawable white while keeping its own shape.
                Image(
                    painter = painterResource(com.example.countertype.R.drawable.smallline),
                    contentDescription = "",
                    modifier = modifier,
                    colorFilter = ColorFilter.tint(
                        Color.White, BlendMode.SrcIn
                    )
                )
            }

            else -> ChannelFactory.TypingField(state)
        }
    }
}
