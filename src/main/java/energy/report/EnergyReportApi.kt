/*
 * Declares a Retrofit endpoint that posts an arcade game result as the JSON body.
 */
package energy.report

import app.arcade.ArcadeGameCompletedRequest
import app.arcade.ArcadeGameCompletedSuccessResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface EnergyReportApi {
    /**
     * The raw Response is returned so callers can read the status code and error body themselves.
     */
    @POST("api/energy/report-arcade-result")
    suspend fun reportArcadeResult(@Body gameCompletedRequest: ArcadeGameCompletedRequest): Response<ArcadeGameCompletedSuccessResponse>
}
