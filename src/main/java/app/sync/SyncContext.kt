/*
 * Bundles an authentication service with a SyncCoordinator so both travel together as one
 * read-only holder.
 */
package app.sync

import auth.AuthContract

class SyncContext(
    authenticationDomainService: AuthContract,
    coordinator: SyncCoordinator
) {
    val authenticationService: AuthContract
    val coordinator: SyncCoordinator

    init {
        this.authenticationService = authenticationDomainService
        this.coordinator = coordinator
    }
}
