package events

/**
 * The end-of-game menu's answer, emitted on the game's subject: quit is true for "quit game", false for
 * "play again" (EndGameMenuViewModel.dismissMenu).
 */
data class EndGameChoice(val quit: Boolean)
