/*
 * Declares the Retrofit endpoint that posts a purchase request body for verification.
 */
package billing

import app.billing2.PostPurchaseRequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface BillingApi {
    @POST("api/purchases/google/verify/")
    suspend fun verifyPurchase(
        @Body postPurchaseRequestBody: PostPurchaseRequestBody
    )
}
