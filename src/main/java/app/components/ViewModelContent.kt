package app.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dialogue.ui.DialogueViewModel
import app.dialogue2.DialogueContentLambda

/**
 * The pager of spoken frames: each page shows the frame's text (DialogueFrameView) above its
 * score and listen buttons (DialogueFrameControls).
 */
@Composable
fun viewModelContent(viewModel: DialogueViewModel, listState: PagerState) {
    HorizontalPager(state = listState) { page ->
        val item = viewModel.items[page]
        Column {
            DialogueContentLambda(Modifier, item, 0).content()
            DialogueContentLambda(Modifier, item, 1).content()
        }
    }
}
