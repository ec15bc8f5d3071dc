package app.dialogue5

/**
 * How a character's emotion picture is chosen; only the default emotion of the asked type exists.
 */
enum class ActionKind {
    DEFAULT,
}

typealias EmotionMode = ActionKind
