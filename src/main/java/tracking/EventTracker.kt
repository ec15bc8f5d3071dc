package tracking

import app.subscription.SubscriptionStatusRepository

/**
 * The session manager's source of the user's subscription state: [config] fetches it from the
 * purchases-info endpoint (ApiResultApplier applies the answer to the session state).
 */
class EventTracker(@JvmField val config: SubscriptionStatusRepository)
