package app.quiz.choice

/**
 * An event sent from a true/false frame's choice items to the frame that collects them.
 */
sealed class ChoiceEvent
