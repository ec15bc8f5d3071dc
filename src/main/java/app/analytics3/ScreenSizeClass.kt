package app.analytics3

/** Width class of the screen in dp, as [ScreenSizeClassifier] sorts it: below 360, 360-600, above 600. */
enum class ScreenSizeClass {
    SMALL,
    MEDIUM,
    LARGE;

    /** The "icons_scale" query value the content requests send for this class. */
    val iconsScale: String get() = name.lowercase()
}
