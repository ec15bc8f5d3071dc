/*
 * Holds one selectable choice with its subject, position and text, the caller's click-sound flag
 * exposed only as State, and a hover state that starts at DEFAULT.
 */
package app.enummap

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.events.EventSubject

class ChoiceItem(val subject: EventSubject, val index: Int, val choiceText: String, shouldPlayClickSound: MutableState<Boolean>) {

    val shouldPlayClickSound: State<Boolean> = shouldPlayClickSound

    val hovered = mutableStateOf(ChoiceItemState.DEFAULT)

}
