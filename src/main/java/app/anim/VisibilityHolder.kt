package app.anim

import androidx.compose.runtime.mutableStateOf

/**
 * Holds the "visible" state; the initial value is `false`.
 */
class VisibilityHolder {
    /**
     * Starts as false, so AlphaAnimationJob animates toward 0f until this is set to true.
     */
    val visible1 = mutableStateOf(false)
}
