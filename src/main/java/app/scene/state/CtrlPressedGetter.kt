/*
 * Reads whether Ctrl is held from the underlying Android key event.
 */
package app.scene.state

import androidx.compose.ui.input.key.KeyEvent as KeyEventHolder

internal object CtrlPressedGetter {
    fun get(o: KeyEventHolder): Boolean {
        return o.nativeKeyEvent.isCtrlPressed()
    }
}
