/*
 * Handles a tap on a result-screen button by variant. Variant 0 logs the improve event and then
 * calls onImprove, and variant 1 retries. Any other variant toggles the input mode when that is
 * allowed and otherwise continues.
 */
package pronunciation.ui

import analytics.AnalyticsEvent

class ButtonClickLambda(
    private val state: PronunciationState,
    private val variant: Int,
) {
    fun handleClick() {
        when (variant) {
            0 -> {
                state.analyticsService.eventService.log(AnalyticsEvent.speaking_improve_tapped)
                state.onImprove()
            }
            1 -> state.onRetry()
            else -> if (state.modeToggleable) {
                state.inputMode.value = if (state.inputMode.value == InputMode.TEXT) InputMode.WHEEL else InputMode.TEXT
            } else {
                state.onContinue()
            }
        }
    }
}
