package app.shared

/**
 * Two dependencies that the app's DI hands to a screen as one object: the preferences repository
 * and the holder of the auth tokens (the developer screens read the user id and tokens from them).
 * Both are kept untyped; each reader casts to the type it needs.
 */
class FrameLoader(
    @JvmField val preferencesRepository: Any?,
    @JvmField val authTokenHolder: Any?,
)
