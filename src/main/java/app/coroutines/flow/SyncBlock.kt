/*
 * Wraps a product sync as a callable step, passing the possibly null session info straight to the
 * repository.
 */
package app.coroutines.flow

import session.SessionInfo
import sync.SyncManager

class SyncBlock(
    private val syncManager : SyncManager,
    private val sessionInfo : SessionInfo?
) {

    suspend operator fun invoke() = syncManager.productRepository.syncProducts(sessionInfo)
}
