/*
 * Moves a TextLayoutState one segment up or down when invoked as a no-argument function, or, for
 * any other mode, emits DefaultHandler.instance on the state's taskSubject.
 */
package app.navigation

import app.longtext.DefaultHandler
import app.text.TextLayoutState

class NavigationStep(
    private val state: TextLayoutState,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() = navigate()
    private fun navigate(){
        when(mode){
            // Out-of-range indices yield null, so moving past either end changes nothing.
            UP_BUTTON -> state.segments.getOrNull(state.lineIndex.value - 1)?.let { segment -> state.lineIndex.value -= 1; state.text.value = segment }
            DOWN_BUTTON -> state.segments.getOrNull(state.lineIndex.value + 1)?.let { segment -> state.lineIndex.value += 1; state.text.value = segment }
            else -> (state.taskSubject as kotlinx.coroutines.flow.MutableSharedFlow<Any>).tryEmit(DefaultHandler.instance)
        }
    }

    companion object{
        const val UP_BUTTON = 0
        const val DOWN_BUTTON = 1
        const val NAVIGATION_BUTTONS = 2
    }
}
