/*
 * Keeps the given authentication service in a read-only property for callers that need only
 * authentication.
 */
package app.sync

import auth.AuthContract

class AuthenticationWrapper(
    authenticationDomainService: AuthContract,
    unused: Int
) {
    val authenticationService: AuthContract

    init {
        this.authenticationService = authenticationDomainService
    }
}
