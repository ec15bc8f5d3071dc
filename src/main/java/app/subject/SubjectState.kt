/*
 * Groups a nullable pair, a shared Unit event flow exposed as sharedFlow, and a Compose state that
 * starts at ChoiceState.DEFAULT.
 */
package app.subject

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import flow.SharedFlowHolder

class SubjectState(
    val pair: Pair<*, *>?,
    // Общий тип потока событий.
    subject: SharedFlowHolder<Unit>,
    shouldPlayClickSound: MutableState<Boolean>,
) {
    val sharedFlow: SharedFlowHolder<Unit> = subject
    val state = mutableStateOf(
        ChoiceState.DEFAULT
    )
}
