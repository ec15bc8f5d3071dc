package theme

/**
 * Background music themes; [trackName] names the track the music player loads.
 */
enum class MainTheme(val trackName: String) {
    MAIN_THEME("main_theme"),
    FIND_WORDS_THEME("find_words_theme"),
}
