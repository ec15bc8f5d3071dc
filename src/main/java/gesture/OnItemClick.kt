/*
 * An ItemClickEvent that carries one ScreenState; as a data class, events with equal states are
 * equal.
 */
package gesture

import app.screen.ScreenState

data class OnItemClick(val item: ScreenState) : ItemClickEvent()
