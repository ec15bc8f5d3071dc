/*
 * Waits delayMillis, then sets the flag back to true; if cancelled during the wait, the flag stays
 * as it was.
 */
package app.clicksound

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class ReEnableDelay(
    private val delayMillis: Long,
    private val enabledState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        delay(timeMillis = delayMillis)
        enabledState.value = true
    }
}
