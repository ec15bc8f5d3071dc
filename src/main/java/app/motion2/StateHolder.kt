package app.motion2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import dialogue2.DialogueCharacter

/**
 * The character a scene shows beside its dialogue; null shows none. The scene and game view models
 * set it when a frame asks for a new character.
 */
class StateHolder {
    val stateValue: MutableState<DialogueCharacter?> = mutableStateOf(null)
}
