/*
 * Wraps each word in a WordState, and all of them share the same click-sound flag and subject.
 */
package options2

import app.wordcard.WordState
import androidx.compose.runtime.MutableState
import flows.SharedFlowHolder

class OptionList(list: List<String>, val subject: SharedFlowHolder, shouldPlayClickSound: MutableState<Boolean>) {
    val items = list.map { word ->
        WordState(shouldPlayClickSound, word, subject)
    }
}
