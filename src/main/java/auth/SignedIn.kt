/*
 * Auth state stored after a successful sign-in, with method and email.
 */
package auth

data class SignedIn(val type: SignInMethod, val email: String?) : AuthState
