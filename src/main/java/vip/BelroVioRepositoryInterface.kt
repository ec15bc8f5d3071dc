package vip

import app.calendar.VipPackage
import app.result.Result

/**
 * Buying a VIP (BelroVio) package with the player's tokens.
 */
interface BelroVioRepositoryInterface {
    suspend fun syncProducts(vipPackage: VipPackage): Result
}
