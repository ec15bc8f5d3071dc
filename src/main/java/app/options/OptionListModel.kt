/*
 * Turns nested option strings into LetterState objects, keeping the input grouping, with all of
 * them sharing one click-sound flag and one flow holder.
 */
package app.options

import androidx.compose.runtime.MutableState
import app.letter.LetterState
import flows.SharedFlowHolder

class OptionListModel(
    optionsList: List<List<String>>,
    subject: SharedFlowHolder,
    shouldPlayClickSound: MutableState<Boolean>,
) {
    val groups: List<List<LetterState>> = optionsList.map {
        it.map {
            LetterState(
                shouldPlayClickSound, it, subject
            )
        }
    }
}
