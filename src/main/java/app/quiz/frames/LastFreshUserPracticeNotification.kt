/*
 * Frame state variant holding energy notification data, compared by value as a data class.
 */
package app.quiz.frames

import energy3.EnergyNotificationData

data class LastFreshUserPracticeNotification(val notificationViewModel: EnergyNotificationData): FrameState()
