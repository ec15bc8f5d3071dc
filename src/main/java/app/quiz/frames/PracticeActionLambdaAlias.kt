package app.quiz.frames

/**
 * The action a practice frame's button runs (close, show a result, leave); PracticeViewModel's
 * closeAction, theoryResultAction, practiceResultAction and exitAction build them.
 */
typealias PracticeActionLambda = () -> Unit
