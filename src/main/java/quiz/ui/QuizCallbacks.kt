/*
 * Routes presenter callbacks to the owning QuizController. Toggle and title changes write its
 * uiState directly. A chapter tap calls its onChapterClick before logging analytics. The final
 * quiz tap emits an action on its event channel.
 */
package quiz.ui

import analytics.AnalyticsEvent

/**
 * Callbacks handed to the presenter
 */
class QuizCallbacks(private val owner: QuizController) {
    fun onToggle(value: Boolean) {
        owner.uiState.busy.value = value
    }

    /**
     * Chapter click - delegate + Analytics
     */
    fun onChapterClick(index: Int) {
        owner.onChapterClick(index)
        owner.analyticsService.eventService.log(AnalyticsEvent.chapter_img_tapped)
    }

    /**
     * Final quiz click
     */
    fun onJaltaLor(onClick: (Boolean) -> Unit) {
        // tryEmit never suspends; it returns false and the action is lost if the channel cannot
        // take it.
        owner.eventChannel.tryEmit(
            OnJaltaLorClick(
                changeLoadingState = onClick,
            ),
        )
    }

    /**
     * Update title
     */
    fun onTitle(text: String) {
        owner.uiState.referenceTextState.value = text
    }
}
