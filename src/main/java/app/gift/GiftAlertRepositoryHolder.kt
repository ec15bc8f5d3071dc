package app.gift

import app.energy.alert.UseAlertRepository

/**
 * Bundles the gift alert network repository (UseAlertRepository) into one value that can be passed around.
 */
class GiftAlertRepositoryHolder(val giftAlertNetworkRepository: UseAlertRepository)
