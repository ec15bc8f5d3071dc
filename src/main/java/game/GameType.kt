package game

/**
 * The arcade game kinds. [id] is the game type stored with the arcade data: 0 is Type Fast, any
 * other value Find Words.
 */
enum class GameType(val id: Int) {
    TYPE_FAST(0),
    FIND_WORDS(1)
}
