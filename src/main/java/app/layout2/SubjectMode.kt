package app.layout2

/**
 * How the subject panel shows its word: DEFAULT until the user acts on it.
 */
enum class SubjectMode {
    DEFAULT,
}
