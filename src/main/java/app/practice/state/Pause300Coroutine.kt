/*
 * Launched in parallel while the hologram closes; collapses the second panel, argument 300.
 */
package app.practice.state

internal class Pause300Coroutine(private val owner: PracticeScreenViewModel) {
    suspend fun run() { owner.hologramViewModel.collapseSecond(300) }
}
