package app.scene.state

import app.ui.key.KeyEventHolder

/**
 * Reads the Ctrl modifier from the platform event the holder wraps.
 */
internal object CtrlPressedGetter {
    fun get(o: KeyEventHolder): Boolean {
        return o.nativeEvent.isCtrlPressed()
    }
}
