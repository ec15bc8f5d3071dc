package app.quiz.frames

/**
 * The events PracticeViewModel sends to its host on events (see PracticeViewModel and
 * ResultEventCollector).
 */

/** The mistakes of the current bundle (or of the whole practice) are to be shown. */
data class ShowMistakesCount(val mistakesCount: Int) : SceneEvent()

/** The practice was closed from its result or the close button. */
object ClosePractice : SceneEvent()

/** The player confirmed leaving a timed practice. */
object LeavePractice : SceneEvent()

/** The player asked to go through the theory again. */
object RepeatTheory : SceneEvent()

/** The player asked to play the practice again; isPracticeRound tells which result it came from. */
data class RepeatPractice(val isPracticeRound: Boolean) : SceneEvent()
