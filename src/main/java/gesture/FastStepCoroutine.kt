/*
 * Waits step×1.5 ms, then expands the first part by step×1.5, both truncated; step 3 gives 4 and
 * 4.
 */
package gesture

import kotlinx.coroutines.delay

suspend fun runFastStep(step: Int, viewModel: WordSearchViewModel) {
    delay((step * 1.5).toLong())
    viewModel.animator.expandFirst((step * 1.5f).toInt())
}
