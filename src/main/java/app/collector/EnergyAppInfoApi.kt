package app.collector

import energy.info.EnergyAppInfoResponseModel
import p50.f_2

/**
 * Failures come back as exceptions; EnergyInfoFetcher turns them into error results.
 */
interface EnergyAppInfoApi {
    @f_2("api/energy/energy-info")
    suspend fun getEnergyInfo(): EnergyAppInfoResponseModel
}
