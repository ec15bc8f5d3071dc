package subscriptions

import app.help.HelpTarget
import app.subscription.SubscriptionStatusRepository

/**
 * Reads the user's subscription status through [repository]; [kind] selects the reading. The
 * subscription screen holds it as its help target.
 */
class SubscriptionStatusReader(val repository: SubscriptionStatusRepository, val kind: Int) : HelpTarget
