package app.billing.purchase

import k40.g0_2

internal suspend fun BillingStoreRepository.collectChapterFlow() {
    // Each event refetches the whole catalog, one event at a time.
    g0_2(api.client.events).collect { updateChapterState() }
}
