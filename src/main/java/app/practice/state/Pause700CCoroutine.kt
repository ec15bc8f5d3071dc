/*
 * Suspend step that expands the first hologram panel with argument 700.
 */
package app.practice.state

internal class Pause700CCoroutine(private val owner: PracticeScreenViewModel) {
    suspend fun run() { owner.hologramViewModel.expandFirst(700) }
}
