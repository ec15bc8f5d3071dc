package expandablecard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A card that opens and closes; a click flips [expanded]. */
class ExpandableCardState(val expanded: MutableState<Boolean> = mutableStateOf(false))
