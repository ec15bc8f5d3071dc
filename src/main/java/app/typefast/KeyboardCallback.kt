package app.typefast

import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardCallback(
    private val keyboardController: SoftwareKeyboardController?,
    private val action: Int,
) : () -> Unit {
    // Forwards to one of the two keyboard controller actions selected by [action].
    override fun invoke() {
        // A null controller does nothing. Action 0 calls b() and any other value calls a().
        when (action) {
            0 -> if (keyboardController != null) {
                keyboardController.show()
            }
            else -> if (keyboardController != null) {
                keyboardController.hide()
            }
        }
    }
}
