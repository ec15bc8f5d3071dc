package fittedtext

import androidx.compose.runtime.mutableStateOf

/**
 * Shrink-to-fit state of one text: readyToDraw turns true once a layout no longer overflows.
 */
class FittedTextState {
    val readyToDraw = mutableStateOf(false)
}
