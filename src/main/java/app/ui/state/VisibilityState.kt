/*
 * Holds one observable Compose visibility flag, starting out hidden.
 */
package app.ui.state

import androidx.compose.runtime.mutableStateOf

class VisibilityState {
    val isVisible = mutableStateOf(false)
}
