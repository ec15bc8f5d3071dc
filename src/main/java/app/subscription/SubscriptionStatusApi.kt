/*
 * Declares a Retrofit GET call that returns the user's purchase info as
 * SubscriptionStatusResponseBody.
 */
package app.subscription

import app.subscription2.SubscriptionStatusResponseBody
import retrofit2.http.GET

interface SubscriptionStatusApi {

    @GET("api/purchases/user-purchases-info/")
    suspend fun getUserPurchasesInfo(
    ): SubscriptionStatusResponseBody
}
