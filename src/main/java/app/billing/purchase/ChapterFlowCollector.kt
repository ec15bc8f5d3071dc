/*
 * Reloads the product catalog each time the API result flow emits.
 */
package app.billing.purchase

import kotlinx.coroutines.flow.asSharedFlow

internal suspend fun BillingStoreRepository.collectChapterFlow() {
    api.resultFlow.asSharedFlow().collect { updateChapterState() }
}
