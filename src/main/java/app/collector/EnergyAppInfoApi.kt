/*
 * Declares a suspending Retrofit GET call that returns the energy info response model.
 */
package app.collector

import energy.info.EnergyAppInfoResponseModel
import retrofit2.http.GET

interface EnergyAppInfoApi {
    @GET("api/energy/energy-info")
    suspend fun getEnergyInfo(): EnergyAppInfoResponseModel
}
