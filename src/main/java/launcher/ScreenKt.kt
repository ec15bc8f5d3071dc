/*
 * Shows the dialogue frame inside a full-screen tappable box. The box's alpha and the frame's
 * scale both follow one Animatable, so the frame grows as it fades in and shrinks as it fades out
 * when the view model's animation state turns STALE.
 */
package launcher

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import components.FrameContainer
import dialogue3.DialogueFrameViewModel
import common.noRippleClickable as customClickable
import screen.adaptiveDp
import screen.isLargeScreen

@Composable
fun ViewModelScreen(viewModel: DialogueFrameViewModel, modifier: Modifier) {
    val interactionSource = remember { MutableInteractionSource() }
    // Starts at 0 and is remembered without a key, so it keeps its value when the view model
    // changes while both effects restart.
    val containerAlpha = remember { Animatable(0f) }

    // While rive data is present the frame itself stays invisible.
    Box(
        modifier = (if (viewModel.frame.riveData != null) modifier.alpha(0f) else modifier)
            .graphicsLayer { alpha = containerAlpha.value }
            .fillMaxSize()
            .customClickable(onClick = { viewModel.onDialogueTapped() }),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Box(modifier = Modifier.widthIn(max = if (isLargeScreen()) 410.dp else Dp.Infinity)) {
            FrameContainer(
                modifier = Modifier
                    .graphicsLayer {
                        // Reading the value inside graphicsLayer updates the layer as it animates;
                        // at 0.5 the frame is drawn at half size.
                        scaleX = containerAlpha.value
                        scaleY = containerAlpha.value
                    }
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = adaptiveDp(32.dp))
                    .padding(vertical = adaptiveDp(22.dp)),
                shape = RoundedCornerShape(0),
            ) {
                TalkingPage(viewModel)
            }
        }
    }
    // Both effects drive the same Animatable, and a new animateTo cancels the one in flight, so a
    // STALE state during the fade-in cuts it short.
    LaunchedEffect(viewModel) { animateInCoroutine(containerAlpha) }
    LaunchedEffect(viewModel) { collectStateCoroutine(viewModel, containerAlpha) }
}
