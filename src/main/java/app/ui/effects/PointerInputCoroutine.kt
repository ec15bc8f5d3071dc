/*
 * Starts drag handling inside a pointer input scope. Each invoke builds a new DragGestureHandler
 * from the three stored values with 25 as its last argument, then hands it and the scope to
 * r3_2.d.
 */
package app.ui.effects

import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.p2_2
import app.gestures.DragGestureHandler
import m0.c1_2
import app.ui.content2.r3_2
import z1.e_2

class PointerInputCoroutine(
    private val actionInput: c1_2,
    private val onNavigationManager: e_2,
    private val baseOffset: p2_2
){
suspend operator fun invoke(pointerInputScope: PointerInputScope) {
            val dragGestureHandler = DragGestureHandler(actionInput, onNavigationManager, baseOffset, 25)
            r3_2.d(pointerInputScope, null, dragGestureHandler, 7)
        }
}
