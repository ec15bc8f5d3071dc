/*
 * Maps each flag, in order, to a button state enabled by that flag; every button shares the same
 * click event flow and click-sound state.
 */
package subjects

import button.ButtonState
import androidx.compose.runtime.State
import events.ButtonClickEvent
import kotlinx.coroutines.flow.MutableSharedFlow

class SubjectItemList(
    values: ArrayList<Boolean>,
    subject: MutableSharedFlow<ButtonClickEvent>,
    shouldPlayClickSound: State<Boolean>
) {
    val items = values.map {
        ButtonState(
            enabled = it,
            subject = subject,
            shouldPlayClickSound = shouldPlayClickSound
        )
    }
}
