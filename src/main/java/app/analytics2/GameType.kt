package app.analytics2

/**
 * The practice game of a frame, as analytics names it. The order matters: the mistake alert event
 * maps each ordinal to its game name (0 erudite ... 13 insertNumbers).
 */
enum class GameType {
    ERUDITE,
    MILLIONAIRE,
    LINK_WORDS,
    TYPE_ANSWER,
    MAKE_A_SENTENCE,
    INSERT_WORDS,
    TYPE_WORDS,
    MILLIONAIRE_LONG,
    MILLIONAIRE_SPACE,
    TRUE_FALSE,
    REMOVE_WORDS,
    MILLIONAIRE_LONG_SPACE,
    INSERT_SYMBOLS,
    INSERT_NUMBERS
}
