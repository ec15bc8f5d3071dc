package app.ui.systembars

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import scrim.ScrimStyle

/**
 * Black at 30% opacity.
 */
val scrimColor = Color.Black.copy(alpha = 0.3f)
val defaultScrim = ScrimStyle.DEFAULT

// Uses the window of an enclosing dialog if there is one, else the hosting activity's window
@Composable
fun rememberSystemBarsController(): SystemBarsController {
    val view = LocalView.current
    // If neither a dialog owner nor an activity supplies a window, the controller is built with
    // null and stays inert.
    val window = view.parent
        .let { it as? DialogWindowProvider }
        ?.window
        ?: view.context.findActivity()?.window

    // Keyed on view and window, so a new controller is built only when either of them changes.
    return remember(view, window) {
        SystemBarsController(view = view, window = window)
    }
}

// Walks the ContextWrapper chain up to the Activity, if any
private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
