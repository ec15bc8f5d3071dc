package app.gift

import wp.GiftAlertNetworkRepository

/**
 * Bundles the network repository from wp into one value that can be passed around.
 */
class GiftAlertRepositoryHolder(val giftAlertNetworkRepository: GiftAlertNetworkRepository)
