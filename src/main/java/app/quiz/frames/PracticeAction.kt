package app.quiz.frames

/**
 * Common supertype of the practice screen's actions (RequireHome, ShowIntro, MistakeAlertClosed, ...),
 * sent on the practice events flow.
 */
abstract class PracticeAction : SceneEvent()
