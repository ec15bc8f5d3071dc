/*
 * Holds the dialogue's observable animation and Rive file state for the screen to read.
 */
package rive

import androidx.compose.runtime.mutableStateOf

class RiveDialogueViewModel(
    val onEvent: (phrasesStatus: Any) -> Unit
) {
    val animationState = mutableStateOf<ImageSource>(AnimationState.Idle)
    val riveFileState = mutableStateOf<RiveAnimation?>(null)

    /**
     * Sets the animation back to Idle and drops the loaded Rive file.
     */
    fun reset() {
        animationState.value = AnimationState.Idle
        riveFileState.value = null
    }
}
