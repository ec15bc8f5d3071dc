/*
 * Composable content lambda that draws the dialogue's pager with the view model and pager state it
 * holds. The caller passes the branch id directly. Zero selects viewModelContent and any other
 * value selects PagerSection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dialogue.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.components.viewModelContent
import app.components.PagerSection

/**
 * Content lambda that renders [viewModelContent] when [contentId] is 0 and [PagerSection] otherwise.
 */
internal class ScreenContentLambda : @Composable () -> Unit {
    private val contentId: Int
    private val viewModel: DialogueViewModel
    private val listState: PagerState
    private val changed: Int

    /**
     * Unlike DialogueContentLambda, the branch comes from an explicit contentId argument rather
     * than from argument order.
     */
    constructor (viewModel: DialogueViewModel, listState: PagerState, changed: Int, contentId: Int){
        this.contentId = contentId
        this.viewModel = viewModel
        this.listState = listState
        this.changed = changed
    }

    @Composable
    override operator fun invoke() {
        renderContent()
    }

    @Composable
    internal fun renderContent() { when(contentId){
        0-> viewModelContent(viewModel, listState)
        else-> PagerSection(viewModel, listState)
    } }

}
