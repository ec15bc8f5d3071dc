/*
 * Handles a click on one of a dialogue frame's controls, chosen by variant: 0 switches the shown
 * text language, 1 plays the reference speech, and any other value plays the user's recording.
 * Every branch does nothing while interactionsEnabled is false. The speech branches mark their
 * button PRESSED, call the matching DialogueState callback, log an analytics event, then bump the
 * matching counter.
 */
package app.dialogue2

import analytics.AnalyticsEvent
import analytics.AnalyticsParam

internal class DialogueClickAction(
    private val dialogue: DialogueState,
    private val variant: Int,
) : () -> Unit {

    override fun invoke() {
        when (variant) {
            0 -> {
                if (dialogue.interactionsEnabled.value) {
                    dialogue.toggleTextLanguage()
                    // toggleTextLanguage has already run, so this checks the new text: English now
                    // shown gives RELEASED, and localized text gives PRESSED.
                    dialogue.toggleState.value = if (dialogue.displayText.value == dialogue.frame.englishText) {
                        PressState.RELEASED
                    } else {
                        PressState.PRESSED
                    }
                }
            }
            1 -> {
                if (dialogue.interactionsEnabled.value) {
                    dialogue.referenceState.value = PressState.PRESSED
                    dialogue.onReferenceClick()
                    // Count is read before the increment below, so the first listen logs 0.
                    dialogue.analyticsService.eventService.log(
                        AnalyticsEvent.reference_speaking_listened,
                        AnalyticsParam.FrameId to dialogue.frame.id.toString(),
                        AnalyticsParam.Count to dialogue.referenceSpokenCount.toString()
                    )
                    dialogue.referenceSpokenCount++
                }
            }
            else -> {
                if (dialogue.interactionsEnabled.value) {
                    dialogue.userState.value = PressState.PRESSED
                    dialogue.onUserClick()
                    dialogue.analyticsService.eventService.log(
                        AnalyticsEvent.user_speaking_listened,
                        AnalyticsParam.FrameId to dialogue.frame.id.toString(),
                        AnalyticsParam.Count to dialogue.userSpokenCount.toString()
                    )
                    dialogue.userSpokenCount++
                }
            }
        }
    }

}
