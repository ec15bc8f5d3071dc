package selectionitem

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** One item of a selectable list: whether it is [selected], and what a tap on it runs. */
class SelectableItem(
    val onToggle: (SelectableItem) -> Unit,
    val selected: MutableState<Boolean> = mutableStateOf(false),
)
