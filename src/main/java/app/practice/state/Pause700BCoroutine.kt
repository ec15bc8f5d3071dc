/*
 * Suspend step that expands the second hologram panel with argument 700.
 */
package app.practice.state

internal class Pause700BCoroutine(private val owner: PracticeScreenViewModel) {
    suspend fun run() { owner.hologramViewModel.expandSecond(700) }
}
