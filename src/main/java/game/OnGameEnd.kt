/*
 * Reports a finished frame and its win flag to onFrameCompleted.
 */
package game

import game.GameFrame

data class OnGameEnd(val currentFrame: GameFrame, val win: Boolean) : GameEvent()
