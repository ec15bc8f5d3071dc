package app.ui.systembars

import android.view.View
import android.view.Window
import insets.EmptyConfig
import insetscompat.InsetsControllerImpl

/**
 * controller is null when no window is available, so every call in setBarsLight does nothing.
 */
class SystemBarsController(view: View, val window: Window?) {
    val controller: EmptyConfig? =
        window?.let { w ->
            view.let { v -> EmptyConfig(v, w) }
        }

    /**
     * Applies the same show or hide to both types 1 and 2. The casts throw if impl is not an
     * InsetsControllerImpl.
     */
    fun setBarsLight(isLight: Boolean) {
        if (isLight) {
            controller?.let { (it.impl as InsetsControllerImpl).show(1) }
        } else {
            controller?.let { (it.impl as InsetsControllerImpl).hide(1) }
        }

        if (isLight) {
            controller?.let { (it.impl as InsetsControllerImpl).show(2) }
        } else {
            controller?.let { (it.impl as InsetsControllerImpl).hide(2) }
        }
    }
}
