package app.quiz.frames

/**
 * A practice screen state shown as a full frame (win, quiz end, SyriVia, notification).
 */
abstract class FrameState : PracticeScreenState()
