/*
 * Chooses the bar for the theory presenter: AppBar when mode is 0, and SecondaryAppBar for every
 * other value.
 */
package app.theory

import androidx.compose.runtime.Composable

class ContentPreviewLambda(
    private val state: TheoryPresenter,
    private val changed: Int,
    private val mode: Int
) {

    @Composable
    operator fun invoke() {
        when(mode) {
            0 -> AppBar(state)
            else -> SecondaryAppBar(state)
        }
    }
}
