package app.analytics2

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.AnalyticsParam
import analytics.ScreenEvent

class ScreenViewLogger(@JvmField val eventService: AnalyticsLogger) {

    fun logScreenView() {
        val event = AnalyticsEvent.sentence_listened
        val nameKey = AnalyticsParam.ScreenName
        val screenName = ScreenEvent.TheoryView.value
        val params = arrayOf(Pair(nameKey, screenName))
        // The event is sentence_listened; only the ScreenName param marks it as the TheoryView
        // screen.
        eventService.log(event, *params)
    }

    /** A push notification was opened; the SDK's result is not read, only the event is logged. */
    fun logNotificationOpened(result: Any?) {
        eventService.log(AnalyticsEvent.push_notification_opened)
    }
}
