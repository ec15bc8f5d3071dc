/*
 * Calls updateStatusFlows with only statusCode on the holder's StatusSync and returns its result.
 */
package app.status3

internal suspend fun StatusFetchSuspend(domain: StatusDomainServiceHolder, statusCode: Int) =
    domain.statusDomainService.updateStatusFlows(statusCode)
