package quiz.ui

/**
 * A click on the quiz chapter screen: a scene, a quiz chapter or the final quiz.
 */
sealed class QuizAction
