package services

/**
 * Two dependencies that one persona-screen toggle writes to: the app preferences that keep the
 * flag and the service whose own flag follows it. Untyped, like triples.DependencyTriple, because
 * the app builds it from different pairs (music, vibration).
 */
class PersonaStore(
    val appPreferences: Any?,
    val secondary: Any?,
)
