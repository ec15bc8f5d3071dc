package app.billing.purchase

/**
 * If the fetch throws, cachedProducts keeps its previous value.
 */
internal suspend fun BillingStoreRepository.updateChapterState() {
    cachedProducts = fetchProductCatalog()
}
