/*
 * Retrofit endpoints for energy user statuses. One path is read with GET and written with POST,
 * and two listing endpoints return all statuses, the first filtered by caller-supplied query
 * parameters.
 */
package energy

import app.userstatus.AllStatusesListModelNetwork
import app.userstatus.UserStatusModel
import app.userstatus.UserStatusModelNetwork
import app.userstatus.UserStatusRequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface EnergyApi {

    @GET("api/energy/user-status/")
    suspend fun getUserStatus(): UserStatusModelNetwork

    @POST("api/energy/user-status/")
    suspend fun updateUserStatus(@Body userStatusRequestBody: UserStatusRequestBody)

    /**
     * Each map entry becomes one query parameter, and an empty map adds none.
     */
    @GET("api/energy/all-statuses/")
    suspend fun getAllStatuses(@QueryMap queryParams: Map<String, String>): AllStatusesListModelNetwork

    @GET("api/energy/all-user-statuses/")
    suspend fun getAllUserStatuses(): List<UserStatusModel>

}
