package app.billing3

import app.result.Result
import app.quiz.ui.c_2
import app.quiz.ui.p_2
import com.android.billingclient.api.BillingResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes the waiting coroutine with the repository's handling of the billing response
internal class ProductDetailsCallback(
    private val repository: BillingController,
    private val continuation: Continuation<Result>
) : c_2, p_2 {
    /**
     * The billing response is handled with the received product list as the success payload.
     */
    override fun b(billingResult: BillingResult, productList: List<Any?>) {
        continuation.resume(
            repository.handleBillingResult(billingResult) { productList }
        )
    }

    /**
     * This response carries no product list, so the success payload is just Unit.
     */
    override fun a(billingResult: BillingResult) {
        continuation.resume(
            repository.handleBillingResult(billingResult) { }
        )
    }
}
