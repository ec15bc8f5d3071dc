package practiceframe

import kotlinx.serialization.Serializable

/**
 * The game a practice frame plays; code() is the number the server sends as the frame's type
 * and the developer reports carry.
 */
@Serializable
enum class PracticeGameKind {
    ERUDITE,
    MILLIONAIRE,
    LINK_WORDS,
    TYPE_ANSWER,
    MAKE_A_SENTENCE,
    INSERT_WORDS,
    TYPE_WORDS,
    TRUE_FALSE,
    REMOVE_WORDS,
    INSERT_SYMBOLS,
    INSERT_NUMBERS;

    fun code(): Int = ordinal
}
