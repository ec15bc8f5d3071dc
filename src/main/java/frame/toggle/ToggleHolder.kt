/*
 * Bundles a labelled toggle's Compose state, which starts false, with the flow that orientation
 * actions emit into.
 */
package frame.toggle

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableSharedFlow

class ToggleHolder(
    val label: String,
    val enabled: Boolean,
    callback: MutableSharedFlow<Orientation>
) {
    val callback: MutableSharedFlow<Orientation> = callback
    val state: MutableState<Boolean> = mutableStateOf(false)
}
