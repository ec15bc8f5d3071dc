/*
 * Waits step×1.3 ms but expands the second part by step×1.5; step 10 gives 13 and 15.
 */
package gesture

import kotlinx.coroutines.delay

suspend fun runMediumStep(step: Int, viewModel: WordSearchViewModel) {
    delay((step * 1.3).toLong())
    viewModel.animator.expandSecond((step * 1.5f).toInt())
}
