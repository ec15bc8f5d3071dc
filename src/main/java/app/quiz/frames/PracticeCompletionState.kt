package app.quiz.frames

/**
 * How a practice ended, or that it is running: PracticeStatus.Started/Stopped or a rewarded completion.
 */
interface PracticeCompletionState
