package app.analytics2

/**
 * Which part of a scene a practice frame came from; the ordinal order is default, video, audio,
 * text.
 */
enum class AnalyticsPracticeType {
    DEFAULT,
    VIDEO,
    AUDIO,
    TEXT
}
