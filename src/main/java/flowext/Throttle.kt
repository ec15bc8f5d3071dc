package flowext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Passes the first value on and drops every value that follows within [periodMillis] of it, so a
 * burst of taps yields one event.
 */
fun <T> Flow<T>.throttle(periodMillis: Long): Flow<T> = flow {
    var lastEmitted = 0L
    collect { value ->
        val now = System.currentTimeMillis()
        if (lastEmitted == 0L || now - lastEmitted >= periodMillis) {
            lastEmitted = now
            emit(value)
        }
    }
}
