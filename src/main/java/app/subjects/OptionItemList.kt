/*
 * Turns each integer, in list order, into a ClickableState, all sharing one subject flow and one
 * click-sound flag.
 */
package app.subjects

import app.ui.animation2.ClickableState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableSharedFlow

class OptionItemList(list: ArrayList<Int>, subject: MutableSharedFlow<Any>, shouldPlayClickSound: MutableState<Boolean>) {
    val items = list.map { ClickableState(it, subject, shouldPlayClickSound) }
}
