/*
 * Waits step×0.7 ms, truncated, then expands the third part by step itself; step 10 waits 7 ms.
 */
package gesture

import kotlinx.coroutines.delay

suspend fun runSlowStep(step: Int, viewModel: WordSearchViewModel) {
    delay((step * 0.7).toLong())
    viewModel.animator.expandThird(step)
}
