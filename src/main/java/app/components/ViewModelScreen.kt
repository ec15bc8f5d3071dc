package app.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.dialogue.ui.DialogueStateCollector
import app.dialogue.ui.DialogueViewModel
import app.dialogue.ui.ScreenContentLambda

/**
 * The improvement screen's body: one pager page a spoken frame (viewModelContent) and the pager
 * controls below it (PagerSection). The pager's page picks the item the controls act on.
 */
@Composable
fun ViewModelScreen(modifier: Modifier, viewModel: DialogueViewModel) {
    val pagerState = rememberPagerState(pageCount = { viewModel.items.size })
    Column(modifier) {
        ScreenContentLambda(viewModel, pagerState, 0, 0)()
        ScreenContentLambda(viewModel, pagerState, 0, 1)()
    }
    LaunchedEffect(pagerState) { DialogueStateCollector(pagerState, viewModel).collectState(this) }
}
