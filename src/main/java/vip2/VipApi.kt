/*
 * Retrofit endpoint posting a BelroVioNetwork body; returning the raw Response lets callers read
 * failure bodies.
 */
package vip2

import com.prinolix.ed.network.api.vip.model.VipPurchaseResponse
import network.vip.BelroVioNetwork
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface VipApi {
    @POST(value = "api/energy/buy-vip")
    suspend fun buyVip(@Body body: BelroVioNetwork): Response<VipPurchaseResponse>
}
