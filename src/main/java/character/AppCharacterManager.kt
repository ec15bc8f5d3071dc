package character

/**
 * The character an alert shows: a character picture by id, a Rive animation, or none.
 */
abstract class AppCharacterManager
