package subscriptions

import ads.AdPreferences
import app.subscription.SubscriptionStatusRepository

/**
 * Reads the subscription offers through [repository]; [kind] selects the reading. The settings
 * screen holds two of them as its ad preferences.
 */
class SubscriptionOfferReader(val repository: SubscriptionStatusRepository, val kind: Int) : AdPreferences
