@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dialogue.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import app.components.viewModelContent
import app.components.PagerSection

/**
 * Content lambda that renders [viewModelContent] when [contentId] is 0 and [PagerSection] otherwise.
 */
internal class ScreenContentLambda : Function2<Composer?, Int, Unit> {
    private val contentId: Int
    private val viewModel: DialogueViewModel
    private val listState: PagerState
    private val changed: Int

    constructor (viewModel: DialogueViewModel, listState: PagerState, changed: Int, contentId: Int){
        this.contentId = contentId
        this.viewModel = viewModel
        this.listState = listState
        this.changed = changed
    }

    override operator fun invoke(p1: Composer?, p2: Int) {
        renderContent(p1, p2)
    }

    /**
     * contentId 0 renders viewModelContent. Any other value, not just 1, renders PagerSection.
     */
    internal fun renderContent(composer: Composer?, i: Int) { when(contentId){
        // Bit 0 is set on the stored changed flags before they are forwarded, whatever value they
        // held at construction.
        0-> viewModelContent(viewModel, listState, composer, updateChangedFlags(changed or 1))
        else-> PagerSection(viewModel, listState, composer, updateChangedFlags(changed or 1))
    } }

}
