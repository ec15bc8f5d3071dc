package app.quiz.frames

/**
 * What the practice screen shows: a game bundle, a wrong frame, a combo, a popup, ...
 */
abstract class PracticeScreenState
