package app.insets

import android.os.Build
import android.view.Window
import androidx.annotation.RequiresApi

/** API 30 and newer: the window's own insets call decides whether content fits the system bars. */
@RequiresApi(Build.VERSION_CODES.R)
object DecorFitsApi30 {
    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows)
    }
}
