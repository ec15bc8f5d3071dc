package app.quiz.filter

/**
 * How a quiz scene picks its games: DefaultGenerator, JaltaLorGenerator(count) or NoFilterGenerator.
 */
interface QuizGenerator
