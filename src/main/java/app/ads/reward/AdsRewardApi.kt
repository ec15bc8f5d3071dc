/*
 * Retrofit GET asking for the advertising energy reward; the suspend call returns Unit.
 */
package app.ads.reward

import retrofit2.http.GET

interface AdsRewardApi {
    @GET("/api/energy/energy-for-advertising") suspend fun fetchEnergyForAdvertising()
}
