/*
 * Builds the store catalog by matching the server's app-info product lists against the products
 * the billing controller returns. It also verifies purchases through the backend, logs analytics
 * events and publishes results on a shared flow. fetchProductCatalog produces the catalog but
 * never stores it; loadProducts and loadOwnedItems read cachedProducts first and fill it from a
 * fetch on a miss. onPurchaseResult reads the shared state flow to learn which product is being
 * bought and sets it back to IdleState on every path. restorePurchases queries existing purchases,
 * verifies each one and folds the outcomes into a single Result.
 */
package app.billing.purchase

import app.analytics.AnalyticsReporter
import app.audio.AudioHolder
import app.billing.AdvancedBattery
import app.billing.Coins
import app.billing.Energy
import app.billing.IdleState
import app.billing.ImageType
import app.billing.InAppProductData
import app.billing.PricePeriod
import app.billing.ProductsListModel
import app.billing.ProgressState
import app.billing.ProductModel
import app.billing.Purchasing
import app.billing.SubscriptionProductData
import app.contract.InAppNetworkModel
import app.contract.InAppProductData as InAppProductRequest
import app.contract.SubscriptionNetworkModel
import app.contract.SubscriptionPeriod
import app.contract.SubscriptionProductData as SubscriptionProductRequest
import app.contract.TitledItem
import app.appinfo.AppInfoResponseBody
import app.billing3.BillingController
import app.energy4.EnergyFlowProvider
import app.holder2.ConfigHolder
import app.preferences2.AppSharedPreferencesRepository
import app.result.BillingAlreadyOwnedError
import app.result.BillingPurchaseCanceledError
import app.result.ForbiddenHttpError
import app.result.NoConnectionError
import app.result.NothingToRestoreError
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.Result
import app.sampling.NetworkState
import app.scene.holder.SyncHolder
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import app.telemetry.AnalyticsTracker
import app.contract.BillingPurchaseResultModelNetwork
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.result.Outcomes

/**
 * Implements BillingStore. The coroutineDispatcher is used only in init, to build the scope for
 * the two coroutines launched there.
 */
class BillingStoreRepository(
    coroutineDispatcher: CoroutineDispatcher,
    val api: BillingController,
    configHolder: ConfigHolder,
    energyFlowProvider: EnergyFlowProvider,
    private val analytics: AnalyticsReporter,
    private val productSource: SyncHolder,
    private val purchaseVerifier: AudioHolder,
    val settings: AppSharedPreferencesRepository
): BillingStore {

    /**
     * Shared purchase progress. onPurchaseResult reads a Purchasing value as carrying the
     * productModel being bought, and every branch it handles ends with IdleState.
     */
    val state = MutableStateFlow<ProgressState>(IdleState)
    /**
     * Null until a fetch succeeds. Only loadProducts and loadOwnedItems write it, and only when
     * the list they need is non-null, so a failed fetch leaves it unchanged and the next call
     * fetches again.
     */
    var cachedProducts: ProductsListModel? = null

    /**
     * No replay, so values emitted while nobody collects are dropped. The extra buffer lets
     * tryEmit hand up to five values to slow collectors without suspending.
     */
    val _productsUpdatesFlow = MutableSharedFlow<ProductModel>(extraBufferCapacity = 5)

    /**
     * onPurchaseResult publishes here with tryEmit, which returns false instead of suspending once
     * the five buffer slots are held by a slow collector.
     */
    val _purchaseUpdatesFlow = MutableSharedFlow<Result>(extraBufferCapacity = 5)

    /** The products the player chose to buy, for the activity that starts the store's purchase screen. */
    val purchasedProducts: SharedFlow<ProductModel> = _productsUpdatesFlow.asSharedFlow()

    /** The outcome of each purchase, once the store and the backend have answered. */
    val purchaseResults: SharedFlow<Result> = _purchaseUpdatesFlow.asSharedFlow()

    /**
     * Both coroutines start during construction and run concurrently on a scope that is not
     * stored, so their work may still be in progress after the constructor returns.
     */
    init {
        val scope = CoroutineScope(coroutineDispatcher)
        scope.launch {
            collectChapterFlow()
        }
        scope.launch {
            updateChapterState()
        }
    }

    /**
     * A cache hit returns at once. On a miss the whole fetched model is cached, but only if its
     * advancedBattery list is non-null. Example: if the first fetch fails, this returns an empty
     * list and the cache stays null, so the next call fetches again.
     */
    override suspend fun loadProducts(): List<AdvancedBattery> {
        val result = cachedProducts?.advancedBattery
        if (result != null) return result
        val remote = fetchProductCatalog()
        val newResult = remote?.advancedBattery
        return if (newResult != null) {
            cachedProducts = remote
            newResult
        } else {
            emptyList()
        }
    }

    /**
     * Reads only the cache and never fetches, so it returns null until loadProducts or
     * loadOwnedItems has cached a catalog. An entry matches only when both the productId and the
     * basePlanId match.
     */
    fun findAnnualSubscription(): AdvancedBattery? {
        return cachedProducts?.advancedBattery
            ?.find {
                it.productData is SubscriptionProductData
                        && it.productData.basePlanId == "annual-plan"
                        && it.productData.productId == "subscription"
            }
    }

    /**
     * Returns the coin offers using the same cache-or-fetch rule as loadProducts. Because the
     * whole model is cached, a successful call to either method also serves the other from cache.
     */
    override suspend fun loadOwnedItems(): List<Coins> {
        val result = cachedProducts?.coins
        if (result != null) return result
        val remote = fetchProductCatalog()
        val newResult = remote?.coins
        return if (newResult != null) {
            cachedProducts = remote
            newResult
        } else {
            emptyList()
        }
    }

    /**
     * Works in two stages. A server error yields null without an analytics event. A billing query
     * error yields null after logging one. Otherwise only products known to both sides end up in
     * the model.
     */
    override suspend fun fetchProductCatalog(): ProductsListModel? {
        return when (val serverProducts = productSource.`$delegate`.fetchAppInfo()) {
            is RemoteErrorResult -> null
            is RemoteSuccessResult -> {
                val serverRequestData = (serverProducts
                    .data as AppInfoResponseBody)
                    .products.androidProducts
                    .run {
                        // Energy and coin entries are always requested as in-app products, using
                        // only their productId.
                        val energy = energy
                            .map {
                                InAppProductRequest(it.productId)
                            }
                        val coins = coins
                            .map {
                                InAppProductRequest(it.productId)
                            }
                        // The request list is ordered as packages first, then coins, then energy.
                        val coinsAndEnergy = coins + energy
                        val packages = advancedBatteryPackage
                            .map {
                                // A productType of 2 builds a subscription request, which also
                                // carries the base plan id when the server supplies one. Every
                                // other type is requested as an in-app product.
                                when (it.productType) {
                                    2 -> SubscriptionProductRequest(
                                        it.productId,
                                        it.basePlanId ?: ""
                                    )
                                    else -> InAppProductRequest(it.productId)
                                }
                            }
                        packages + coinsAndEnergy
                    }
                // This inner return exits fetchProductCatalog directly, so the outer when never
                // produces its own value on this path.
                return when (val result = api.queryProducts(serverRequestData)) {
                    is RemoteErrorResult -> {
                        // Logs the billing error's code and message before giving up.
                        AnalyticsTracker.trackEvent(
                            AnalyticsEvent.onBillingClientGetProductsError,
                            AnalyticsParam.errorCode to result
                                .error
                                .code.toString(),
                            AnalyticsParam.errorMessage to result
                                .error
                                .message
                        )
                        return null
                    }

                    is RemoteSuccessResult -> {
                        // Unchecked cast. Each item's title is matched against server product ids,
                        // and its description is stored as the displayed price.
                        val googleProducts = result.data as List<TitledItem>
                        // Each list walks the billing results in their own order and keeps an item
                        // only when a server entry of that category has the same productId.
                        // Unmatched billing items are skipped through return@forEach, and server
                        // products the billing side did not return never appear.
                        ProductsListModel(
                            coins = buildList {
                                // The destructured productId equals the billing title, since the
                                // lookup matched on it. The coin count always comes from the
                                // server entry, not from billing.
                                googleProducts
                                    .forEach { billingModel: TitledItem ->
                                        val (productId, count) = (serverProducts.data as AppInfoResponseBody)
                                            .products.androidProducts
                                            .coins.find {
                                                it.productId == billingModel.title
                                            }
                                            ?.run { productId to count }
                                            ?: return@forEach
                                        // Presentation fields depend on the id, and the else
                                        // defaults differ between fields. Example:
                                        // "coins_package_middle_gp" gets the Medium image,
                                        // "Middle_coin_chest", order 1, no high value and no
                                        // crown. An id not listed in any branch gets the Small
                                        // image but "Large_coin_chest" and order 2.
                                        val coin = Coins(
                                            productData = InAppProductData(billingModel.title),
                                            price = billingModel.description,
                                            coins = count,
                                            imageType = when (productId) {
                                                "coins_package_large_gp" -> ImageType.Large
                                                "coins_package_middle_gp" -> ImageType.Medium
                                                else -> ImageType.Small
                                            },
                                            textKey = when (productId) {
                                                "coins_package_small_gp" -> "Small_coin_chest"
                                                "coins_package_middle_gp" -> "Middle_coin_chest"
                                                else -> "Large_coin_chest"
                                            },
                                            order = when (productId) {
                                                "coins_package_small_gp" -> 0
                                                "coins_package_middle_gp" -> 1
                                                else -> 2
                                            },
                                            haveHighValue = when (productId) {
                                                "coins_package_large_gp" -> true
                                                else -> false
                                            },
                                            haveCrown = when (productId) {
                                                "coins_package_large_gp" -> true
                                                else -> false
                                            }
                                        )
                                        add(coin)
                                    }
                            },
                            energy = buildList {
                                // Pairs the billing title with the matching server energy entry.
                                // The count comes from the server, the price from billing.
                                googleProducts
                                    .forEach { billingModel: TitledItem ->
                                        val (productData, energy) = (serverProducts.data as AppInfoResponseBody)
                                            .products.androidProducts
                                            .energy.find {
                                                it.productId == billingModel.title
                                            }
                                            ?.run { InAppProductData(billingModel.title) to this }
                                            ?: return@forEach
                                        add(
                                            Energy(
                                                productData = productData,
                                                price = billingModel.description,
                                                count = energy.count
                                            )
                                        )
                                    }
                            },
                            advancedBattery = buildList {
                                // The server entry only acts as a filter. The runtime type of the
                                // billing model, not the server's productType, decides how the
                                // offer is built.
                                googleProducts
                                    .forEach { billingModel: TitledItem ->
                                        // only products the server also knows are offered
                                        (serverProducts.data as AppInfoResponseBody)
                                            .products.androidProducts
                                            .advancedBatteryPackage.find { it.productId == billingModel.title }
                                            ?: return@forEach
                                        // In-app items get PricePeriod.UNKNOWN. Subscriptions
                                        // carry their base plan, trial days and a mapped period.
                                        // Any other TitledItem subtype is skipped.
                                        val battery = when (billingModel) {
                                            is InAppNetworkModel -> AdvancedBattery(
                                                productData = InAppProductData(billingModel.title),
                                                price = billingModel.description,
                                                period = PricePeriod.UNKNOWN
                                            )

                                            is SubscriptionNetworkModel -> AdvancedBattery(
                                                productData = SubscriptionProductData(
                                                    productId = billingModel.title,
                                                    basePlanId = billingModel.basePlanId,
                                                    trialDays = billingModel.trialDays
                                                ),
                                                price = billingModel.description,
                                                period = when (billingModel.period) {
                                                    // Each SubscriptionPeriod maps to the PricePeriod of
                                                    // the same meaning, one to one.
                                                    SubscriptionPeriod.Month ->
                                                        PricePeriod.MONTH


                                                    SubscriptionPeriod.Year ->
                                                        PricePeriod.YEAR

                                                    SubscriptionPeriod.Unknown ->
                                                        PricePeriod.UNKNOWN
                                                }
                                            )

                                            else -> return@forEach
                                        }
                                        add(battery)
                                    }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Error results for an already-owned item or a cancelled purchase only reset the state and
     * publish nothing. Any other error is published before the reset. Success results are verified
     * through purchaseVerifier.audioSource.postPurchase.
     */
    override suspend fun onPurchaseResult(result: Result) {
        when (result) {
            is RemoteErrorResult -> when (result.error) {
                is BillingAlreadyOwnedError -> {
                    state.value = IdleState
                }
                is BillingPurchaseCanceledError -> {
                    state.value = IdleState
                }
                else -> {
                    // Collectors receive the original error result unchanged.
                    _purchaseUpdatesFlow.tryEmit(result)
                    state.value = IdleState
                }
            }
            is RemoteSuccessResult -> {
                val purchasedData = (result.data as BillingPurchaseResultModelNetwork).purchaseJson
                // The state is read once, so the branch chosen reflects the product in progress
                // when the result arrived.
                val currentState = state.value
                when (currentState) {
                    // When no purchase is in progress, the purchase is still verified, but its
                    // outcome is neither tracked nor published.
                    IdleState -> {
                        purchaseVerifier.audioSource.postPurchase(purchasedData)
                        state.value = IdleState
                    }

                    is Purchasing -> {
                        val productData = currentState.productModel
                        when (val productData2 = productData.productData) {
                            is SubscriptionProductData -> {
                                // The success event is logged before verification is judged. Its
                                // id joins product and plan, for example "subscription" and
                                // "annual-plan" give "subscription_annual-plan". Here the state
                                // resets before the emit.
                                val realPurchaseResult = purchaseVerifier.audioSource.postPurchase(purchasedData)
                                AnalyticsTracker.trackEvent(
                                    AnalyticsEvent.onBillingPurchaseSuccess,
                                    AnalyticsParam.productId to "${productData2.productId}_${productData2.basePlanId}"

                                )
                                state.value = IdleState
                                _purchaseUpdatesFlow.tryEmit(
                                    when (realPurchaseResult) {
                                        is RemoteErrorResult -> {
                                            AnalyticsTracker.trackEvent(
                                                AnalyticsEvent.onBillingPostPurchaseError,
                                                AnalyticsParam.productId to "${productData2.productId}_${productData2.basePlanId}",
                                                AnalyticsParam.errorCode to realPurchaseResult.error.code.toString(),
                                                AnalyticsParam.errorMessage to realPurchaseResult.error.message
                                            )
                                            realPurchaseResult
                                        }
                                        is RemoteSuccessResult -> {
                                            // On verified success, collectors get the productModel
                                            // that was being bought, not the backend's response
                                            // data.
                                            RemoteSuccessResult(productData)
                                        }
                                    }
                                )

                            }
                            is InAppProductData -> {

                                // Same flow as the subscription branch, keyed by productId alone,
                                // except that the state stays Purchasing until after the result is
                                // emitted.
                                val realPurchaseResult = purchaseVerifier.audioSource.postPurchase(purchasedData)
                                AnalyticsTracker.trackEvent(
                                    AnalyticsEvent.onBillingPurchaseSuccess,
                                    AnalyticsParam.productId to productData2.productId
                                )
                                _purchaseUpdatesFlow.tryEmit(
                                    when (realPurchaseResult) {
                                        is RemoteErrorResult -> {
                                            AnalyticsTracker.trackEvent(
                                                AnalyticsEvent.onBillingPostPurchaseError,
                                                AnalyticsParam.productId to productData2.productId,
                                                AnalyticsParam.errorCode to realPurchaseResult.error.code.toString(),
                                                AnalyticsParam.errorMessage to realPurchaseResult.error.message
                                            )
                                            realPurchaseResult
                                        }
                                        is RemoteSuccessResult -> {
                                            RemoteSuccessResult(productData)
                                        }
                                    }
                                )
                                state.value = IdleState
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks connectivity first and returns NoConnectionError without querying the billing
     * controller.
     */
    override suspend fun restorePurchases(): Result {
        if (!NetworkState.INSTANCE.isNetworkConnected2()) return RemoteErrorResult(NoConnectionError())
        // A query error is returned to the caller as it is.
        val billingUnverifiedPurchases = api.queryPurchases()
        when (billingUnverifiedPurchases) {
            is RemoteErrorResult -> return billingUnverifiedPurchases
            is RemoteSuccessResult -> {
                val result = billingUnverifiedPurchases.data as List<BillingPurchaseResultModelNetwork>
                // An empty purchase list counts as a failure with its own error type.
                if (result.isEmpty()) return RemoteErrorResult(NothingToRestoreError())
                // The map is eager and sequential, so every purchase is sent for verification even
                // when an earlier one fails.
                val verifyPurchases = result
                    .map { purchase ->
                        purchaseVerifier.audioSource.postPurchase(purchase.purchaseJson)
                    }
                return when {
                    // Success only when every verification succeeded. One restore-success event is
                    // logged for the whole batch.
                    verifyPurchases.all { it is RemoteSuccessResult } -> {
                        AnalyticsTracker.trackEvent(AnalyticsEvent.onBillingRestoreSuccess)
                        Outcomes.success()
                    }

                    else -> {
                        // Failures are logged in list order, and the first ForbiddenHttpError is
                        // returned at once, which stops further logging. Example: for success, a
                        // non-forbidden error, then a forbidden one, two error events are logged
                        // and the forbidden result is returned.
                        for (vaPurchase in verifyPurchases) {
                            when (vaPurchase) {
                                is RemoteErrorResult -> {
                                    AnalyticsTracker.trackEvent(
                                        AnalyticsEvent.onBillingRestoreError,
                                        AnalyticsParam.errorCode to vaPurchase.error.code.toString(),
                                        AnalyticsParam.errorMessage to vaPurchase.error.message,
                                    )
                                    if (vaPurchase.error is ForbiddenHttpError) return vaPurchase
                                    else continue
                                }
                                is RemoteSuccessResult -> {
                                    // nothing to report for verified purchases
                                }
                            }
                        }
                        // Reached only when at least one verification failed and none of the
                        // failures was forbidden.
                        Outcomes.failure()
                    }
                }
            }
        }
    }
}
