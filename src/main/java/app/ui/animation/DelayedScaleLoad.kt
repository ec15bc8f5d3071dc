/*
 * Waits value ms, then calls expandSecond with value times 1.5, so 400 gives 600.
 */
package app.ui.animation

import kotlinx.coroutines.delay

suspend fun DelayedScaleLoad(value: Int, context: AnimationController) {
    delay(value.toLong())
    context.pager.expandSecond((value * 1.5f).toInt())
}
