package auth

/**
 * How the account was signed in. The name is what is stored under USER_AUTH_SERVICE and read back
 * with valueOf, and the profile shows the e-mail for every method after SILENT.
 */
enum class SignInMethod {
    SILENT,
    GOOGLE,
}

/** The splash screen reads the stored sign-in method as AuthType. */
typealias AuthType = SignInMethod
