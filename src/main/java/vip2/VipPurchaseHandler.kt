/*
 * Turns the VIP purchase call into a ChapterCompletionStatus: a successful HTTP status gives
 * SuccessResponse, and otherwise the error body is decoded as a VipPurchaseResponseError and
 * mapped to DefaultError or UnSyncError. Failures while reading or decoding the body are caught
 * and mapped through mapExceptionToError. Exceptions thrown by buyVip itself are not caught here
 * and reach the caller.
 */
package vip2

import app.analytics.AnalyticsReporter
import app.quiz.ui.AnrUtils
import app.result.UnknownError
import app.serialization.JsonSetup
import app.shared.ui.mapExceptionToError
import com.prinolix.ed.network.api.vip.model.VipPurchaseResponseError
import network.vip.DefaultError
import network.vip.SuccessResponse
import network.vip.UnSyncError
import network.vip.BelroVioNetwork
import network.vip.VipPurchaseDefaultErrorModel
import network.vip.ChapterCompletionStatus
import network.vip.VipPurchaseUnSyncProductsError

class VipPurchaseHandler(
    private val api: VipApi,
    private val logger: AnalyticsReporter
) {
    suspend fun purchaseVip(productNetwork: BelroVioNetwork): ChapterCompletionStatus {
        val response = api.buyVip(productNetwork)
        return if (response.isSuccessful) {
            SuccessResponse.INSTANCE
        } else {
            // Failed purchases carry a typed error model in the error body
            try {
                // A missing error body becomes an empty string, which cannot be decoded and so
                // ends in the catch branch.
                val json = response.errorBody()?.string()?.toByteArray(Charsets.UTF_8)?.toString(Charsets.UTF_8)?:""
                val vipPurchaseResponseError =
                    AnrUtils.createJson(JsonSetup.defaultBuilder).decodeFromString(VipPurchaseResponseError.serializer(),json)
                // The interface is not sealed, so a subtype not listed here becomes a DefaultError
                // with an UnknownError.
                val error = when (vipPurchaseResponseError) {
                    is VipPurchaseDefaultErrorModel -> {
                        // Both known error types report their code and the model's toString before
                        // mapping.
                        logger.reportVipPurchaseNetworkError(
                            errorCode = vipPurchaseResponseError.code, errorMessage = vipPurchaseResponseError.toString()
                        )
                        // The server's error code is kept inside the UnknownError.
                        DefaultError(UnknownError(vipPurchaseResponseError.code))
                    }
                    is VipPurchaseUnSyncProductsError -> {
                        logger.reportVipPurchaseNetworkError(
                            errorCode = vipPurchaseResponseError.code, errorMessage = vipPurchaseResponseError.toString()
                        )
                        // The product list comes from the nested error object of the model.
                        UnSyncError(vipPurchaseResponseError.error.products)
                    }
                    else -> DefaultError(UnknownError())
                }
                error
            } catch (e: Exception) {
                // The mapped error's code and message are reported, then returned as a
                // DefaultError.
                val error = DefaultError(e.mapExceptionToError().error)
                logger.reportVipPurchaseNetworkError(
                    errorCode = error.error.code,
                    errorMessage = error.error.message
                )
                error
            }
        }
    }
}
