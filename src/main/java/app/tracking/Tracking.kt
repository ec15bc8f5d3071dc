package app.tracking

/** The user events that the billing code reports to the analytics log, under the app's own enum. */
typealias TrackingEvent = analytics.AnalyticsEvent

/** The parameters of a [TrackingEvent]. */
typealias TrackingParam = analytics.AnalyticsParam
