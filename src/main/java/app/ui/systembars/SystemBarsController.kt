package app.ui.systembars

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/**
 * controller is null when no window is available, so every call in setBarsLight does nothing.
 */
class SystemBarsController(view: View, val window: Window?) {
    val controller: WindowInsetsControllerCompat? =
        window?.let { w ->
            view.let { v -> WindowInsetsControllerCompat(w, v) }
        }

    /**
     * Applies the same show or hide to both types 1 and 2 (status bars and navigation bars).
     */
    fun setBarsLight(isLight: Boolean) {
        if (isLight) {
            controller?.let { it.show(1) }
        } else {
            controller?.let { it.hide(1) }
        }

        if (isLight) {
            controller?.let { it.show(2) }
        } else {
            controller?.let { it.hide(2) }
        }
    }
}
