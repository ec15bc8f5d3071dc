package remote

import app.auth.AuthRepository

/**
 * The account gateway AuthViewModel signs in through: [api] calls the account endpoints and
 * stores the returned tokens.
 */
class AuthRemote(val api: AuthRepository)
