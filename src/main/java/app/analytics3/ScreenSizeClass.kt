package app.analytics3

/** Width class of the screen in dp, as [ScreenSizeClassifier] sorts it: below 360, 360-600, above 600. */
enum class ScreenSizeClass {
    SMALL,
    MEDIUM,
    LARGE
}
