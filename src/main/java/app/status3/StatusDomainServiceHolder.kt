/*
 * Wraps a StatusSync so StatusFetchSuspend can reach it through statusDomainService.
 */
package app.status3

import app.flow.StatusSync

internal class StatusDomainServiceHolder(val statusDomainService: StatusSync)
