package auth

/**
 * Who is signed in: DefaultSink before the state is known, SilentSink for the anonymous account,
 * SignedIn after a sign-in.
 */
interface AuthState
