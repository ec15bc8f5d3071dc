package app.plan

import app.analytics2.AccessTier

/**
 * The plan of a privilege status is its access tier.
 */
typealias Plan = AccessTier
