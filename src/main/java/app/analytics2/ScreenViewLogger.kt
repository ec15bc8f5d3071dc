package app.analytics2

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.AnalyticsParam
import analytics.ScreenEvent

class DetailScreenViewLogger(@JvmField val firebaseEventService: AnalyticsLogger) {

    fun logScreenView() {
        val event = AnalyticsEvent.sentence_listened
        val nameKey = AnalyticsParam.ScreenName
        val screenName = ScreenEvent.TheoryView.eventName()
        val params = arrayOf(Pair(nameKey, screenName))
        // The event is sentence_listened; only the ScreenName param marks it as the TheoryView
        // screen.
        firebaseEventService.logEvent(event, *params)
    }
}
