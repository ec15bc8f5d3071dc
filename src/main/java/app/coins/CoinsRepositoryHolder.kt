/*
 * Wraps one StateHolder, exposed as the coins network repository.
 */
package app.coins

import holder.StateHolder

class CoinsRepositoryHolder constructor(
val coinsNetworkRepository: StateHolder
)
