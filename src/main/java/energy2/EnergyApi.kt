/*
 * Retrofit endpoint that posts a daily reward claim and returns the raw Response, so callers check
 * status and error body.
 */
package energy2

import promotion.DailyRewardRequest
import promotion.DailyRewardSuccessResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface EnergyApi {
    @POST("api/energy/claim-daily-reward")
    public suspend fun claimDailyReward(
        @Body body: DailyRewardRequest
    ): Response<DailyRewardSuccessResponseModel>
}
