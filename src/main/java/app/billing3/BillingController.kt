/*
 * Wraps the Play Billing client to connect on demand, query product details and existing
 * purchases, turn details into the app's product models, and start purchase flows. queryPurchases,
 * queryProducts and launchBillingFlow each await connect() first. Every billing response then goes
 * through handleBillingResult, which turns a non-OK code into a logged RemoteErrorResult. Query
 * methods return their Result directly. Purchase updates and launch failures are pushed into
 * resultFlow instead, so callers must already be collecting it when they start a purchase. In
 * queryPurchases and queryProducts, a failed sub-query is dropped rather than failing the whole
 * call.
 */
package app.billing3

import android.app.Activity
import android.content.Context
import animation.ResultLambda
import app.analytics.AnalyticsReporter
import app.analytics2.ScreenViewLogger
import app.auth2.AuthTokenHolder
import app.contract.BillingStartProductModel
import app.contract.BillingStartSubscriptionModel
import app.contract.InAppNetworkModel
import app.contract.InAppProductData
import app.contract.KeyedItem
import app.contract.ProductIdentifier
import app.contract.ProductParams
import app.contract.TitledItem
import app.contract.SubscriptionNetworkModel
import app.contract.SubscriptionPeriod
import app.contract.SubscriptionProductData
import app.result.Outcomes
import app.result.BillingAlreadyOwnedError
import app.result.BillingPurchaseCanceledError
import app.result.BillingRetryError
import app.result.BillingUnavailableError
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.Result
import app.result.UnknownError
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import app.telemetry.AnalyticsTracker
import app.tracking.TrackingEvent
import app.tracking.TrackingParam
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The context is used only to build the billing client. analyticsService receives billing error
 * events, and authTokenHolder gates purchase launches.
 */
class BillingController(
    context: Context,
    val developerAnalyticsRepository: AnalyticsReporter,
    val analyticsService: ScreenViewLogger,
    val authTokenHolder: AuthTokenHolder
) {
    /**
     * Carries purchase updates from the client listener and the failures reported by
     * launchBillingFlow. With no replay, a value emitted while nobody collects is lost. tryEmit
     * never suspends, and it returns false and drops the value once the five extra buffer slots
     * are full for a slow collector.
     */
    val resultFlow = MutableSharedFlow<Result>(extraBufferCapacity = 5)
    /**
     * The listener receives the outcome of purchase flows started by launchBillingFlow, so a
     * completed purchase reaches callers only through resultFlow. A non-OK response arrives there
     * as an error as well.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener { billingResult, purchases ->
            resultFlow.tryEmit(handleBillingResult(billingResult) { ResultLambda(0, purchases).toPurchaseResult() })
        }
        .enablePendingPurchases()
        .build()

    /**
     * Resumes at once when the client is already ready, and otherwise waits for setup to finish. A
     * non-OK setup result comes back as the RemoteErrorResult built by handleBillingResult.
     */
    suspend fun connect(): Result = suspendCoroutine { continuation ->
        if (billingClient.isReady) {
            continuation.resume(Outcomes.success())
        } else {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    continuation.resume(handleBillingResult(billingResult) { Outcomes.success() })
                }

                override fun onBillingServiceDisconnected() {
                    // Every request calls connect() again, which re-establishes the connection.
                }
            })
        }
    }

    /**
     * Does not connect by itself, so callers await connect() first. Any identifier that is not
     * InAppProductData is requested as a subscription.
     */
    suspend fun queryProductDetails(products: List<ProductIdentifier>): Result {
        val productDetailsResult = withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(
                QueryProductDetailsParams.newBuilder()
                    .setProductList(products.map { product ->
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(product.productId)
                            .setProductType(
                                if (product is InAppProductData) BillingClient.ProductType.INAPP
                                else BillingClient.ProductType.SUBS
                            )
                            .build()
                    })
                    .build()
            )
        }
        // A null details list on an OK response becomes an empty success list.
        return handleBillingResult(productDetailsResult.billingResult) {
            RemoteSuccessResult(productDetailsResult.productDetailsList.orEmpty())
        }
    }

    suspend fun queryPurchases(): Result {
        // A connection failure is returned unchanged and no query is made.
        val connection = connect()
        if (connection is RemoteErrorResult) {
            return connection
        }
        // A type whose query fails is skipped, so the call still succeeds. If subscriptions fail
        // and in-app returns two purchases, the result holds those two; if both fail, it holds an
        // empty list.
        val purchases = listOf(BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP).mapNotNull { productType ->
            when (val result = queryPurchasesOfType(productType)) {
                is RemoteErrorResult -> null
                is RemoteSuccessResult -> result.data as List<*>
            }
        }
        return RemoteSuccessResult(purchases.flatten())
    }

    /**
     * Bridges the callback query into a suspend call. The callback resumes it with either the
     * converted purchases or the mapped error.
     */
    private suspend fun queryPurchasesOfType(productType: String): Result = suspendCoroutine { continuation ->
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(productType).build()
        ) { billingResult, purchases ->
            continuation.resume(handleBillingResult(billingResult) { ResultLambda(2, purchases).toPurchaseResult() })
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun queryProducts(products: List<ProductIdentifier>): Result {
        // A connection failure is returned unchanged and no product is queried.
        val connection = connect()
        if (connection is RemoteErrorResult) {
            return connection
        }
        // In-app products and subscriptions are queried separately.
        val (inAppProducts, subscriptions) = products.partition { it is InAppProductData }
        // Empty groups are never queried, and a group whose query fails contributes nothing. Each
        // successful group's details are matched against the full requested list, so items that
        // have no details in that group's response are dropped by toProductData.
        val productData = listOf(inAppProducts, subscriptions)
            .mapNotNull { group -> group.takeIf { it.isNotEmpty() } }
            .mapNotNull { group ->
                when (val result = queryProductDetails(group)) {
                    is RemoteErrorResult -> null
                    is RemoteSuccessResult -> toProductData(products, result.data as List<ProductDetails>)
                }
            }
        return RemoteSuccessResult(productData.flatten())
    }

    /**
     * Builds one model per requested item that has matching details and drops every other item,
     * including items that are neither in-app nor subscription identifiers.
     */
    private fun toProductData(items: List<ProductIdentifier>, productDetails: List<ProductDetails>): List<TitledItem> =
        items.mapNotNull { item ->
            when (item) {
                is InAppProductData -> productDetails.firstOrNull { it.productId == item.productId }?.let { details ->
                    InAppNetworkModel(details.productId, details.oneTimePurchaseOfferDetails?.formattedPrice ?: "")
                }
                is SubscriptionProductData -> {
                    // A subscription matches only when the details carry an offer whose base plan
                    // id equals the requested one.
                    val details = productDetails.firstOrNull { details ->
                        item.productId == details.productId &&
                            details.subscriptionOfferDetails?.firstOrNull { it.basePlanId == item.basePlanId } != null
                    }
                    val pricingPhases = details?.subscriptionOfferDetails
                        ?.firstOrNull { it.basePlanId == item.basePlanId }
                        ?.pricingPhases
                        ?.pricingPhaseList
                    val firstPhase = pricingPhases?.firstOrNull()
                    if (details == null || pricingPhases == null || firstPhase == null) {
                        null
                    } else {
                        // The last pricing phase is taken as the recurring price. For a free week
                        // followed by a monthly charge, the monthly price is shown, with the first
                        // phase used only when the list has a single phase.
                        val price = (pricingPhases.lastOrNull()?.formattedPrice ?: firstPhase.formattedPrice)!!
                        // Only the first phase's period is turned into days: "P1W" gives 1 × 7 =
                        // 7, "P1M" gives 31, "P1Y" gives 365, and any other unit letter counts the
                        // number as days. The days are kept as trial length only when that phase
                        // costs nothing.
                        val billingPeriod = firstPhase.billingPeriod!!
                        // ISO 8601 period such as "P1W": count at index 1, unit at index 2.
                        val periodDays = billingPeriod.getOrNull(1)?.toString()?.let { count ->
                            count.toInt() * when (billingPeriod.getOrNull(2)) {
                                'W' -> 7
                                'M' -> 31
                                'Y' -> 365
                                else -> 1
                            }
                        }
                        // A free first phase is a trial.
                        val trialDays = if (firstPhase.priceAmountMicros == 0L) periodDays else null
                        // The recurring period comes from the last phase, and only exact one-year
                        // and one-month periods are recognised. "P3M" or "P1W" give Unknown.
                        val period = when (pricingPhases.lastOrNull()?.billingPeriod) {
                            "P1Y" -> SubscriptionPeriod.Year
                            "P1M" -> SubscriptionPeriod.Month
                            else -> SubscriptionPeriod.Unknown
                        }
                        SubscriptionNetworkModel(details.productId, price, trialDays, period, item.basePlanId)
                    }
                }
                else -> null
            }
        }

    /**
     * onSuccess runs only for an OK response, so result conversions never see failed data. Any
     * other code is first reported to both analytics sinks with its code and debug message, then
     * mapped to an error type.
     */
    fun handleBillingResult(billingResult: BillingResult, onSuccess: () -> Result): Result {
        val responseCode = billingResult.responseCode
        return if (responseCode == BillingClient.BillingResponseCode.OK) {
            onSuccess()
        } else {
            AnalyticsTracker.trackEvent(
                AnalyticsEvent.onBillingError,
                AnalyticsParam.errorCode to responseCode.toString(),
                AnalyticsParam.errorMessage to billingResult.debugMessage
            )
            analyticsService.eventService.log(
                TrackingEvent.on_billing_error,
                TrackingParam.ErrorCode to billingResult.responseCode.toString(),
                TrackingParam.ErrorMessage to billingResult.debugMessage
            )
            RemoteErrorResult(
                when (billingResult.responseCode) {
                    // Codes meaning billing or the item cannot be used here become
                    // BillingUnavailableError. Codes not listed in any branch fall through to
                    // UnknownError carrying the debug message.
                    BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
                    BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
                    BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
                    BillingClient.BillingResponseCode.ITEM_UNAVAILABLE
                    -> BillingUnavailableError(billingResult.debugMessage)
                    // Disconnection, developer, generic and not-owned errors are grouped as
                    // BillingRetryError.
                    BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
                    BillingClient.BillingResponseCode.DEVELOPER_ERROR,
                    BillingClient.BillingResponseCode.ERROR,
                    BillingClient.BillingResponseCode.ITEM_NOT_OWNED
                    -> BillingRetryError(billingResult.debugMessage)
                    BillingClient.BillingResponseCode.USER_CANCELED -> BillingPurchaseCanceledError(billingResult.debugMessage)
                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> BillingAlreadyOwnedError(billingResult.debugMessage)
                    else -> UnknownError(message = "unknown billing error -> ${billingResult.debugMessage}")
                }
            )
        }
    }

    /**
     * Reports through resultFlow instead of returning a value. A successful launch emits nothing
     * here, because the purchase outcome later arrives through the client listener.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun launchBillingFlow(activity: Activity, productParams: ProductParams, accountId: String) {
        val connection = connect()
        if (connection is RemoteErrorResult) {
            resultFlow.tryEmit(connection)
            return
        }
        // The start model is converted into the matching identifier type so that
        // queryProductDetails requests the right product type.
        val request = when (productParams) {
            is BillingStartProductModel -> InAppProductData(productParams.productId)
            is BillingStartSubscriptionModel -> SubscriptionProductData(productParams.productId, productParams.basePlanId)
        }
        when (val result = queryProductDetails(listOf(request))) {
            is RemoteErrorResult -> resultFlow.tryEmit(result)
            is RemoteSuccessResult -> {
                // Details are matched by product id. A missing match or a missing access token
                // ends the call with a failure outcome before any purchase screen is launched.
                val productDetails = (result.data as List<ProductDetails>)
                    .firstOrNull { it.productId == productParams.productId }
                if (productDetails == null) {
                    resultFlow.tryEmit(Outcomes.failure())
                    return
                }
                if (authTokenHolder.getAccessToken() == null) {
                    resultFlow.tryEmit(Outcomes.failure())
                    return
                }
                val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                // For subscriptions, the offer token of the offer with the requested base plan is
                // attached. If no offer matches, no token is set.
                if (productParams is BillingStartSubscriptionModel) {
                    productDetails.subscriptionOfferDetails
                        ?.firstOrNull { it.basePlanId == productParams.basePlanId }
                        ?.offerToken
                        ?.let { productDetailsParams.setOfferToken(it) }
                }
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productDetailsParams.build()))
                // Account and profile identifiers are attached only to subscription purchases.
                if (productParams is BillingStartSubscriptionModel) {
                    billingFlowParams.setObfuscatedAccountId(accountId)
                    billingFlowParams.setObfuscatedProfileId("3")
                }
                val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams.build())
                // Only a launch error is emitted. An OK launch produces a success value that is
                // discarded.
                val launchResult = handleBillingResult(billingResult) { RemoteSuccessResult(Unit) }
                if (launchResult is RemoteErrorResult) {
                    resultFlow.tryEmit(launchResult)
                }
            }
        }
    }
}
