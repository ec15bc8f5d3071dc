/*
 * Handles an Orientation event for the practice screen. A portrait event goes to the view model's
 * shared answer handling. A landscape event treats the current game as skipped and records it as a
 * correct answer before moving on.
 */
package app.practice.state

import answers.EruditeUserAnswer
import answers.GameCorrect
import frame.toggle.LandscapeOrientation
import frame.toggle.Orientation
import frame.toggle.PortraitOrientation

internal class EventHandlingCoroutine(
    private val owner: PracticeScreenViewModel,
) {
    fun run(event: Orientation) {
        when (event) {
            is PortraitOrientation -> {
                PracticeScreenViewModel.handleAnswer(owner)
            }

            is LandscapeOrientation -> {
                // The game was skipped: mark the frame as answered and move on
                owner.drararoService.stop()
                // With no frames left, the recorded game id falls back to -1.
                val sceneFrame = owner.frames.firstOrNull()
                owner.answeredItems.add(
                    GameCorrect(
                        gameId = sceneFrame?.id ?: -1,
                        userAnswer = EruditeUserAnswer("game completed with skip game button")
                    )
                )
                // The answer is added before advancing, so answeredItems already includes this
                // frame.
                owner.advanceToNextFrame()
            }
        }
    }

}
