package launcher

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import animation.animatedText
import app.player.BubbleState
import app.theme.AppFonts
import components.PlainDialogueText
import dialogue3.DialogueFrameViewModel
import kotlinx.coroutines.delay
import theme.TextAnimationStyles
import theme.TextColors

/**
 * A dialogue frame's content: the speaker's name over the line. The line is revealed letter by
 * letter until the frame shows its full text (a tap, or an expanded frame); once the reveal has
 * run (500 ms delay + 1000 ms) the frame is STALE, so the next tap closes it.
 */
@Composable
fun TalkingPage(viewModel: DialogueFrameViewModel) {
    Column {
        viewModel.characterName.value?.let { name ->
            Text(text = name, color = TextColors.secondary, fontFamily = AppFonts.heading)
        }
        val text = viewModel.characterImage.value
        if (viewModel.fullTextVisible.value) {
            PlainDialogueText(text)
        } else {
            Text(text = animatedText(text, 500, 1000, viewModel, TextAnimationStyles.dialogue), fontFamily = AppFonts.primary)
        }
    }
    LaunchedEffect(viewModel) {
        delay(1500L)
        if (viewModel.animationState.value == BubbleState.ANIMATING) ViewModelStateLambda(viewModel, 1)()
    }
}
