/*
 * Suspends until the third hologram panel collapses with argument 700, then calls onDone.
 */
package app.practice.state

internal class DelayThenInvokeCoroutine(
    private val owner: PracticeScreenViewModel,
    private val onDone: () -> Unit,
) {
    suspend fun run() {
        owner.hologramViewModel.collapseThird(700)
        onDone()
    }
}
