package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.alert.AlertContent
import app.components.AppComponentsKt
import app.frame.FrameContent
import app.indicator.ProgressIndicator
import app.scene.state2.SceneStateMarker
import app.shared.ui.AppError
import app.shared.ui.ComposeHelpersKt
import app.state.StateBox
import app.state.StateRef
import localization.StringTable
import app.toggle.ToggleUtils
import app.ui.common.UiScreens
import app.ui.util.UiHelpers
import app.visibility.VisibilityHandler

/**
 * Calls one of several composables with the captured arguments
 * [a], [b], [c] and [d], chosen by [kind]:
 *
 *   - 0 → ProgressIndicator.Labeled(modifier, text, text, alert)
 *   - 1 → OnOffToggle(title, strings, state, onClick)
 *   - 2 → AutoplayButton(modifier, text, state, onClick)
 *   - 3 → animateFrameVisibility(modifier, state, frame, handler)
 *   - 4 → AnimatedIconButton(modifier, marker, state, onClick)
 *   - 5 → AppError.Content(modifier, text, text, onClick)
 *   - else → ToggleUtils.Toggle(title, strings, state, onClick)
 */
class ComposeCallLambda(a: Any?, b: Any?, c: Any?, d: Any?, changed: Int, kind: Int) {
    private val kind: Int = kind
    private val a: Any? = a
    private val b: Any? = b
    private val c: Any? = c
    private val d: Any? = d
    private val changed: Int = changed

    @Composable
    fun invoke() {
        // Each branch casts the captured arguments to the types that call needs. If kind does not
        // match how the arguments were captured, a ClassCastException is thrown during
        // composition. Function0 casts check only the interface, not the Unit return type.
        when (kind) {
            0 -> ProgressIndicator.Labeled(a as Modifier, b as String, c as String, d as AlertContent)
            // Kind 1 and the else branch take the same title and string arguments, but kind 1
            // needs a StateRef while the else branch needs a StateBox.
            1 -> AppComponentsKt.OnOffToggle(a as String, b as StringTable, c as StateRef, d as Function0<Unit>)
            2 -> UiHelpers.AutoplayButton(a as Modifier, b as String, c as StateRef, d as Function0<Unit>)
            3 -> ComposeHelpersKt.animateFrameVisibility(a as Modifier, b as StateRef, c as FrameContent, d as VisibilityHandler)
            4 -> UiScreens.AnimatedIconButton(a as Modifier, b as SceneStateMarker, c as StateRef, d as Function0<Unit>)
            5 -> AppError.Content(a as Modifier, b as String, c as String, d as Function0<Unit>)
            else -> ToggleUtils.Toggle(a as String, b as StringTable, c as StateBox, d as Function0<Unit>)
        }
    }
}
