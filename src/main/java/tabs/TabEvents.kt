package tabs

/**
 * Main screen tabs.
 */
enum class Screens {
    start,
    home,
    section,
}

/**
 * A tab of the main screen was chosen; [screen] is the tab shown when it happened.
 */
sealed interface ScreenEvent {
    val screen: Screens
}

data class StartTabEvent(override val screen: Screens) : ScreenEvent

data class HomeTabEvent(override val screen: Screens) : ScreenEvent

data class SectionTabEvent(override val screen: Screens) : ScreenEvent
