/*
 * Holds Compose state for a staged page animation. Each suspend method stores a (target,
 * oldStatus) pair in one state and then suspends for oldStatus milliseconds, so awaiting the calls
 * in sequence plays the stages one after another. Slide, fade and zoom move between 0 and 1, while
 * scale rests at 0.1.
 */
package app.animation5

import androidx.compose.runtime.mutableStateOf
import hologram.HologramState
import kotlinx.coroutines.delay

class PageAnimator {
    /**
     * The first value is the target and the second is the duration, which is also waited on.
     */
    val slideState = mutableStateOf(0f to 0)
    val fadeState = mutableStateOf(0f to 0)
    val zoomState = mutableStateOf(0f to 0)
    val scaleState = mutableStateOf(0.1f to 0)
    val state = mutableStateOf(HologramState.OPENED)
    val visible = mutableStateOf(false)

    /**
     * Example: expandFirst(300) sets 1f to 300 and returns after 300 ms; zero or less returns at
     * once.
     */
    suspend fun expandFirst(oldStatus: Int) {
        slideState.value = 1f to oldStatus
        delay(oldStatus.toLong())
    }

    suspend fun expandSecond(oldStatus: Int) {
        fadeState.value = 1f to oldStatus
        delay(oldStatus.toLong())
    }

    suspend fun collapseFirst(oldStatus: Int) {
        slideState.value = 0f to oldStatus
        delay(oldStatus.toLong())
    }

    suspend fun collapseSecond(oldStatus: Int) {
        fadeState.value = 0f to oldStatus
        delay(oldStatus.toLong())
    }

    suspend fun expandThird(oldStatus: Int) {
        zoomState.value = 1f to oldStatus
        delay(oldStatus.toLong())
    }

    suspend fun expandFourth(oldStatus: Int) {
        scaleState.value = 1f to oldStatus
        delay(oldStatus.toLong())
    }

    suspend fun collapseThird(oldStatus: Int) {
        zoomState.value = 0f to oldStatus
        delay(oldStatus.toLong())
    }

    // Returns the fourth (scale) element to its resting value of 0.1
    suspend fun dimFourth(oldStatus: Int) {
        scaleState.value = 0.1f to oldStatus
        delay(oldStatus.toLong())
    }

}
