/*
 * Posts the purchase token through BillingApi and reports the outcome as a Result. Success becomes
 * RemoteSuccessResult(Unit), and any thrown Exception is converted by mapExceptionToError instead
 * of propagating.
 */
package billing

import android.content.Context
import app.billing2.PostPurchaseRequestBody
import app.result.RemoteSuccessResult
import app.result.Result
import app.shared.ui.mapExceptionToError

/**
 * Sends a purchase token to the backend for verification.
 */
class PurchaseVerifier(
    context: Context,
    private val billingApi: BillingApi
) {

    suspend fun postPurchase(purchaseToken: String): Result {
        return try {
            val postPurchaseRequestBody = PostPurchaseRequestBody(purchaseToken)
            billingApi.verifyPurchase(postPurchaseRequestBody)
            // The endpoint returns no body, so success carries Unit.
            RemoteSuccessResult(Unit)
        } catch (exp: Exception) {
            exp.mapExceptionToError()
        }
    }

}
