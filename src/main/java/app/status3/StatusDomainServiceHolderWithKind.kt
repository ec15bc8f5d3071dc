/*
 * Pairs a StatusSync with an int kind; StatusUpdateSuspend takes this holder.
 */
package app.status3

import app.flow.StatusSync

internal class StatusDomainServiceHolderWithKind(val statusDomainService: StatusSync, val kind: Int)
