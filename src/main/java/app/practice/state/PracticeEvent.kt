package app.practice.state

/**
 * What the practice screen view model posts to its host through eventChannel.
 */
sealed class PracticeEvent

/**
 * A round of correct answers is complete; [onContinue] shows the next frame once the round
 * screen is closed.
 */
class RoundFinished(val onContinue: () -> Unit) : PracticeEvent()

/**
 * No frame is left: the practice is over, with every answer given in order.
 */
data class PracticeFinished(val answeredItems: List<*>) : PracticeEvent()
