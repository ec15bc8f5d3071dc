package dialogue2

/**
 * The side of the dialogue frame a character stands on.
 */
enum class DialogueCharacterPosition {
    LEFT,
    RIGHT,
}

typealias CharacterPosition = DialogueCharacterPosition
