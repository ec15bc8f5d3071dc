package game2

import androidx.compose.ui.geometry.Offset
import app.textinput.ExpectedTextState

/**
 * An answer cell reports where it lies in the window, so an option letter can fly to it.
 */
data class OnPositionInWindowUpdated(val widget: ExpectedTextState, val value: Offset) : GameEvent()
