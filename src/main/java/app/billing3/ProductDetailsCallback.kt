/*
 * Bridges Play Billing listener callbacks into a suspended coroutine. Both the product-details
 * response and the acknowledge response pass their BillingResult to the controller's
 * handleBillingResult, together with a lambda that builds the success value, and that outcome
 * resumes the stored continuation.
 */
package app.billing3

import app.result.Result
import app.result.RemoteSuccessResult
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes the waiting coroutine with the repository's handling of the billing response
internal class ProductDetailsCallback(
    private val repository: BillingController,
    private val continuation: Continuation<Result>
) : ProductDetailsResponseListener, AcknowledgePurchaseResponseListener {
    override fun onProductDetailsResponse(billingResult: BillingResult, productList: List<ProductDetails>) {
        // Resuming a continuation a second time fails, so an instance must get at most one
        // callback.
        continuation.resume(
            repository.handleBillingResult(billingResult) { RemoteSuccessResult(productList) }
        )
    }

    /**
     * The success value is Unit because acknowledging returns no payload.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        continuation.resume(
            repository.handleBillingResult(billingResult) { RemoteSuccessResult(Unit) }
        )
    }
}
