/*
 * Waits value times 1.5 ms, then calls expandFirst with that same product, so 400 gives 600.
 */
package app.ui.animation

import kotlinx.coroutines.delay

suspend fun DelayedScaleRetry(value: Int, context: AnimationController) {
    delay((value * 1.5).toLong())
    context.pager.expandFirst((value * 1.5f).toInt())
}
