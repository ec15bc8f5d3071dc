package purchase

import app.billing.IdleState
import app.billing.ProgressState
import kotlinx.coroutines.flow.StateFlow

/**
 * Purchase progress as observed by the paywall: Idle or Purchasing.
 */
typealias PurchaseFlow = StateFlow<ProgressState>

typealias Idle = IdleState
