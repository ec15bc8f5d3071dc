package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Runs [block] in a new scope and returns its result once every coroutine it launched has
 * finished; a failure in any of them cancels the rest and is rethrown.
 */
suspend fun <R> runScoped(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)
