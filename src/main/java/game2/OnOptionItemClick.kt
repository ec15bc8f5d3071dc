/*
 * Event carrying the clicked letter item from the choice rows to the game.
 */
package game2

import app.letter.LetterState

data class OnOptionItemClick(val item: LetterState) : GameEvent()
