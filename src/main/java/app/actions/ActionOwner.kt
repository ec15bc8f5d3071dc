package app.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * One action row of a list: its label, whether its expand icon shows, and whether its details are
 * expanded.
 */
class ActionOwner(
    val label: String,
    val visible: Boolean,
    val expanded: MutableState<Boolean> = mutableStateOf(false),
)
