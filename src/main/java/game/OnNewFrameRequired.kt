/*
 * Asks onFrameCompleted to advance from this frame with win false.
 */
package game

import game.GameFrame

data class OnNewFrameRequired(val currentFrame: GameFrame) : GameEvent()
