package app.practice.state

import mistakealert.MistakeAlertData

/**
 * Event asking the screen to show a mistake alert built from mistakeAlertData.
 */
data class RequireMistakeAlert(
    val mistakeAlertData: MistakeAlertData,
) : PracticeEvent()
