/*
 * Waits 1100 ms inside the calling coroutine, then sets the shared flag back to true.
 */
package app.home.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class DelayedFlagSetter(private val flag: Ref.BooleanRef) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val delayMillis: Long = 1100
        // Cancellable: if the scope is cancelled during the wait, the flag stays false.
        delay(delayMillis)
        flag.element = true
    }
}
