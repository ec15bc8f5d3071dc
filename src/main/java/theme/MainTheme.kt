package theme

/**
 * Background music themes; [trackName] names the track the music player loads.
 */
enum class MainTheme(val trackName: String) {
    MAIN_THEME("main_theme"),
}
