package devicecontext

/** The lock that guards reading the app's storage contexts; reading it first loads this class. */
object ContextLock {
    @JvmField
    val lock = Any()
}
