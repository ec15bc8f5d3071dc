/*
 * Holds a section's data with a Compose expanded flag that starts collapsed, and sends text as
 * Dranefen to an optional flow.
 */
package app.expand

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.voice.Dranefen
import kotlinx.coroutines.flow.MutableSharedFlow

class ExpandableSection constructor(
    val id: Int,
    val title: String?,
    val list: List<Any>,
    val subItems: List<Any>?,
    val scope: MutableSharedFlow<in Dranefen>?,
) {
    val expanded: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Nothing is sent when scope is null.
     */
    fun emitText(text: String) {
        scope?.tryEmit(Dranefen(text))
    }
}
