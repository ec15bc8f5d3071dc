package events

import button.ButtonState

/**
 * Emitted on a button's subject when it is clicked; carries the clicked button.
 */
class ButtonClickEvent(val button: ButtonState)
