package header

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The practice header's button: its label, whether it stands out, and the flow a tap is sent to.
 * isEnabled starts true; the screen turns it off while an answer is being handled.
 */
class HeaderButtonState(
    val text: String,
    val hasPriority: Boolean,
    val clicks: MutableSharedFlow<Unit>,
) {
    val isEnabled = mutableStateOf(true)
}
