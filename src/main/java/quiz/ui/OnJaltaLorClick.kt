package quiz.ui

/**
 * QuizCallbacks.onJaltaLor never sets seasonId, so it relies on the default 3.
 */
data class OnJaltaLorClick(
    val seasonId: Int = 3,
    val changeLoadingState: (Boolean) -> Unit,
) : QuizAction()
