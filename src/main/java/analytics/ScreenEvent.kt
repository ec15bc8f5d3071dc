package analytics

/** Screens named in the ScreenName parameter of an [AnalyticsEvent]; [value] is what is sent. */
enum class ScreenEvent(val value: String) {
    TheoryView("theory_view")
}
