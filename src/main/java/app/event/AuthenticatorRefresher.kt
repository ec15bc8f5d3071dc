/*
 * Refreshes tokens through the manager's authenticator handler, suspending until that call
 * returns.
 */
package app.event

class AuthenticatorRefresher(val manager: EnergySocketManager) {

    suspend fun refresh() = manager.prinolixAuthenticatorHandler.refreshTokens()
}
