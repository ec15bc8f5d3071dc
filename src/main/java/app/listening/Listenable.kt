package app.listening

/**
 * Whether a theory or long-text word or sentence can be listened to.
 */
enum class Listenable {
    NOT_LISTENABLE,
    LISTENABLE,
}
