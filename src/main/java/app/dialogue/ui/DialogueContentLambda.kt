/*
 * Composable content lambda whose branch is fixed by the constructor that built it. The two
 * constructors take the same arguments and differ only in their order. Putting the view model
 * first selects ViewModelScreen, and putting the modifier first selects SceneContent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dialogue.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.SceneContent
import app.components.ViewModelScreen

/**
 * Content lambda that renders [SceneContent] when [contentId] is 0 and [ViewModelScreen] otherwise.
 */
internal class DialogueContentLambda : @Composable () -> Unit {
    private val contentId: Int
    private val viewModel: DialogueViewModel
    private val modifier: Modifier
    private val changed: Int

    /**
     * The view model comes first here, so contentId is 1 and the else branch renders
     * ViewModelScreen.
     */
    constructor (viewModel: DialogueViewModel, modifier: Modifier, changed: Int) {
        contentId = 1
        this.viewModel = viewModel
        this.modifier = modifier
        this.changed = changed
    }

    /**
     * The modifier comes first here, so contentId is 0 and SceneContent is rendered.
     */
    constructor (modifier: Modifier, viewModel: DialogueViewModel, changed: Int) {
        contentId = 0
        this.viewModel = viewModel
        this.modifier = modifier
        this.changed = changed
    }

    @Composable
    override operator fun invoke() {
        renderContent()
    }

    @Composable
    fun renderContent() { when(contentId){
        0-> SceneContent(modifier, viewModel = viewModel)
        else-> ViewModelScreen(modifier, viewModel = viewModel)
    } }

}
