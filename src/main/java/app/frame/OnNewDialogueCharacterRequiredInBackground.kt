/*
 * Layout info requesting a background character, which may be null.
 */
package app.frame

import dialogue2.DialogueCharacter

data class OnNewDialogueCharacterRequiredInBackground(
    val character : DialogueCharacter?,
) : LayoutInfo()
