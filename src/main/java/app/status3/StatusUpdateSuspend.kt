/*
 * Calls updateStatusFlows with null first and statusCode second, and returns its result.
 */
package app.status3

internal suspend fun StatusUpdateSuspend(holder: StatusDomainServiceHolderWithKind, statusCode: Int) =
    holder.statusDomainService.updateStatusFlows(null, statusCode)
