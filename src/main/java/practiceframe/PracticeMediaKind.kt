package practiceframe

/**
 * The media a practice bundle is built around, from its practice type: 1 video, 2 audio, 3 long
 * text, anything else none (default games, the only kind whose frames carry tasks).
 */
enum class PracticeMediaKind {
    DEFAULT,
    VIDEO,
    AUDIO,
    TEXT,
}
