package app.support.interop

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Starts block in scope as an async job, so callers can start several and await them together.
 */
fun <T> launchCoroutine(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): Deferred<T> =
    scope.async(block = block)
