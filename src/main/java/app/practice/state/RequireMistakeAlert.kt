/*
 * Practice event asking the screen to show a mistake alert with this data.
 */
package app.practice.state

import alerts.MistakeAlertValue

data class RequireMistakeAlert(
    val mistakeAlertData: MistakeAlertValue,
) : PracticeEvent()
