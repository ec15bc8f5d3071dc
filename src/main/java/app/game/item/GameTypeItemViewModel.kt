/*
 * Item model carrying only the text shown for a game-type entry.
 */
package app.game.item

data class GameTypeItemViewModel(
    val displayedText: String
) : GameItemViewModel
