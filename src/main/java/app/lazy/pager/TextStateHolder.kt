package app.lazy.pager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Holds a text state, initially `""`.
 */
internal class TextStateHolder {
    /**
     * Snapshot state, so writing text recomposes every composable that reads it.
     */
    val text: MutableState<String> = mutableStateOf("")
}
