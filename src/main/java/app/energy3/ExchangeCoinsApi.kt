/*
 * Suspending POST of a ChangeCoinsNetworkModel body to exchange-coins; it returns nothing.
 */
package app.energy3

import coins.ChangeCoinsNetworkModel
import retrofit2.http.Body
import retrofit2.http.POST

interface ExchangeCoinsApi {

    @POST("api/energy/exchange-coins/")
    suspend fun exchangeCoins(@Body body: ChangeCoinsNetworkModel)
}
