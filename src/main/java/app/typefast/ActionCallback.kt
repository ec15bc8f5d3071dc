/*
 * Wraps an integer action code as a no-argument callback for the Type Fast menus. Code 0 raises a
 * scene-quit alert, code 1 restarts play through the view model, and code 2 goes to the chapter
 * screen.
 */
package app.typefast

import alert.AlertType
import alert.StandardAlert
import app.navigation2.ChapterScreenDestination

class ActionCallback(
    private val viewModel: TypeFastViewModel,
    private val action: Int,
) : () -> Unit {
    // Runs the menu action selected by [action].
    override fun invoke() {
        when (action) {
            0 -> onRequestSceneQuit()
            1 -> onPlayAgain()
            2 -> onQuit()
            else -> onConfirmSceneQuit()
        }
    }

    private fun onRequestSceneQuit() {
        // The alert's confirm callback is this class with code 3, which reaches the else branch
        // and also goes to the chapter screen.
        val alert = StandardAlert(
            AlertType.SCENE_QUIT,
            ActionCallback(viewModel, 3),
        )
        viewModel.appForegroundService.alerts.tryEmit(alert)
    }

    private fun onPlayAgain() {
        viewModel.onPlayAgain()
    }

    private fun onQuit() {
        viewModel.navigationManager.emit(
            ChapterScreenDestination.INSTANCE,
        )
    }

    private fun onConfirmSceneQuit() {
        viewModel.navigationManager.emit(
            ChapterScreenDestination.INSTANCE,
        )
    }
}
