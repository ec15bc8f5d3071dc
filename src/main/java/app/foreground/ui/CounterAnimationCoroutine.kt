/*
 * Counts a state up to target in fixed steps, pausing delayMillis after each step, then clears the
 * optional running flag.
 */
package app.foreground.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class CounterAnimationCoroutine(
    val target: Int,
    val interval: Long,
    val counter: MutableState<Int>,
    val delayMillis: Long,
    val running: MutableState<Boolean>?,
) {
    suspend fun run() {
        // The step is target divided by interval/100 and is never below 1, so target 50 with
        // interval 1000 gives 5, and target 3 gives 1; interval must be at least 100 so the
        // divisor is not zero.
        val step = maxOf(1, (target / (interval / 100L)).toInt())
        while (counter.value < target) {
            counter.value = counter.value + step
            delay(delayMillis)
        }
        // Pins the exact target, because the last step can overshoot it, for example 48 plus a
        // step of 5 gives 53.
        counter.value = target
        running?.value = false
    }
}
