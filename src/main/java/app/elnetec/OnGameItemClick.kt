/*
 * Event carrying the ButtonState of a clicked game item, as a GameItemEvent.
 */
package app.elnetec

import button.ButtonState

data class OnGameItemClick(val item: ButtonState) : GameItemEvent()
