package app.insets

import android.view.View
import android.view.Window

/** Before API 30: the decor view's layout flags let content draw behind the system bars. */
object DecorFitsLegacy {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
        val decorFitsFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        val decorView = window.decorView
        val sysUiVis = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (decorFitsSystemWindows) {
            sysUiVis and decorFitsFlags.inv()
        } else {
            sysUiVis or decorFitsFlags
        }
    }
}
