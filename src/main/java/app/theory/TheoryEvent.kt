package app.theory

/**
 * What the theory screen asks of its host through the presenter's navigation flow.
 */
sealed class TheoryEvent

/**
 * No frame is left in the swiped direction: the theory part is over.
 */
object ExitTheory : TheoryEvent()
