/*
 * Suspend step that expands the third hologram panel with argument 200.
 */
package app.practice.state

internal class Pause200Coroutine(private val owner: PracticeScreenViewModel) {
    suspend fun run() { owner.hologramViewModel.expandThird(200) }
}
