/*
 * Suspends value milliseconds, then calls expandFourth on the pager with value.
 */
package app.ui.animation

import kotlinx.coroutines.delay

suspend fun DelayedPageRetry(value: Int, context: AnimationController) {
    delay(value.toLong())
    context.pager.expandFourth(value)
}
