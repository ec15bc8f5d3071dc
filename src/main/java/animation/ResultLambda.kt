/*
 * Runs one of several bodies chosen by switchId over args. Ids 2 and 3 turn billing Purchase
 * objects into a Result, and the other ids read args, return it or act on it.
 */
package animation

import alert.SubscriptionBannerType
import app.contract.BillingPurchaseResultModelNetwork
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.Result
import app.result.UnknownError
import com.android.billingclient.api.Purchase

/**
 * Function body shared by several call sites; [switchId] selects which one runs.
 */
class ResultLambda(
    val switchId: Int,
    val args: List<Any?>?,
) : Function0<Any?> {

    /**
     * Id 2 maps every purchase in args, while any other id uses only the first one and gives an
     * error result when args is null or empty.
     */
    fun toPurchaseResult(): Result {
        return when (switchId) {
            2 -> {
                // args must be non-null and hold only Purchase items; an empty list yields a
                // success wrapping an empty list.
                val purchases: Iterable<Purchase> = this.args as Iterable<Purchase>

                RemoteSuccessResult(
                    purchases.map { purchase ->
                        BillingPurchaseResultModelNetwork(
                            purchase.purchaseToken,
                            purchase.originalJson,
                        )
                    }
                )
            }

            else -> {
                // For two purchases only the first is wrapped, and null or [] gives the error.
                this.args?.takeIf { it.isNotEmpty() }?.let { purchases ->
                    RemoteSuccessResult(
                        BillingPurchaseResultModelNetwork(
                            (purchases[0] as Purchase).purchaseToken,
                            (purchases[0] as Purchase).originalJson,
                        )
                    )
                } ?: RemoteErrorResult(
                    UnknownError(message = "null or empty purchase list")
                )
            }
        }
    }

    override fun invoke(): Any? {
        return when (this.switchId) {
            // Needs at least three elements with an Int at index 2, otherwise it throws.
            0 -> (args!![2] as Int)

            // A null first element or a null callback skips the call, and Unit is returned either
            // way.
            1 -> {
                (args!!.firstOrNull() as SubscriptionBannerType?)?.onCloseButtonClick?.invoke()
                Unit
            }

            2, 3 -> toPurchaseResult()

            // Ids 4 to 6 and any unknown id return args unchanged.
            4 -> args

            5 -> args

            6 -> args

            // Kinds 7 to 9 were kotlin-reflect internals: see ResultLambdaReflectInternals.kt.

            else -> this.args
        }
    }
}
