package app.elnetec.state

import app.zoom.ZoomState
import game.content.InsertSymbolGameItem

/**
 * The board of the insert symbols game: the frame's items, and one slot per item that expects
 * the item's flag and holds the flag button the player put there (none at first).
 */
class GameState(
    val items: MutableList<Pair<Boolean, InsertSymbolGameItem>>
) {
    val zoomItems: List<ZoomState> = items.map { ZoomState(it.first) }
}
