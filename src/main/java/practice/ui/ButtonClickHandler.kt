/*
 * Click callback: index 0 completes the practice, and any other index opens games, each time
 * passing the state itself.
 */
package practice.ui

import games.GameCardState

class ButtonClickHandler(
    private val state: GameCardState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> state.completePracticeAction(state)
            else -> state.openGamesClickAction(state)
        }
    }
}
