/*
 * Declares the Retrofit endpoint that posts a use alert body as a suspending call.
 */
package app.energy.alert

import alert.network.UseAlertNetworkModel
import retrofit2.http.Body
import retrofit2.http.POST

interface UseAlertApi {

    @POST("api/energy/use-alert/")
    suspend fun postUseAlert(@Body useAlertNetworkModel: UseAlertNetworkModel)
}
