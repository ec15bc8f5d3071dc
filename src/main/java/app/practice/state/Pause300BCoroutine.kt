/*
 * Launched in parallel while the hologram closes; dims the fourth panel, argument 300.
 */
package app.practice.state

internal class Pause300BCoroutine(private val owner: PracticeScreenViewModel) {
    suspend fun run() { owner.hologramViewModel.dimFourth(300) }
}
