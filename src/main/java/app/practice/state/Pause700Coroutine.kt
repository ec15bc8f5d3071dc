/*
 * Suspend step that expands the fourth hologram panel with argument 700.
 */
package app.practice.state

internal class Pause700Coroutine(private val owner: PracticeScreenViewModel) {
    suspend fun run() { owner.hologramViewModel.expandFourth(700) }
}
