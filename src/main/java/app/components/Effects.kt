package app.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] in a coroutine of the composition, restarted whenever [key] changes and cancelled
 * when this leaves the composition.
 */
@Composable
fun launchEffectWithKey(key: Any?, block: suspend CoroutineScope.() -> Unit) {
    LaunchedEffect(key, block)
}
