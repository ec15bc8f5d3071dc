package app.billing.purchase

/**
 * If the fetch throws, productCache keeps its previous value.
 */
internal suspend fun BillingStoreRepository.updateChapterState() {
    productCache = fetchProductCatalog()
}
