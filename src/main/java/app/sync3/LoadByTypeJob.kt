/*
 * Runs the single sync step that matches a LoadingType on the SyncCoordinator and reports the
 * outcome back to it. Each type maps either to a coordinator call or to one of the parallel jobs,
 * which get a child scope from coroutineScope. A remote success removes the type from pendingTypes
 * and then calls processQueue. A remote error instead publishes a LoadingError whose retry calls
 * processQueue, and the type stays pending.
 */
package app.sync3

import common.successResult
import kotlinx.coroutines.coroutineScope
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult

class LoadByTypeJob(
    private val repository: SyncCoordinator,
    private val loadingType: LoadingType,
) {
    suspend operator fun invoke() {
        // The inner when produces the result, and the outer when acts only on RemoteSuccessResult
        // or RemoteErrorResult, so any other Result changes neither state nor pendingTypes.
        when (val result = when (loadingType) {
            LoadingType.LOCALIZATION ->
                repository.resolveLanguage()
            LoadingType.CHARACTER ->
                repository.characterInitialsRepository.loadCharacterList()
            LoadingType.ADVENTURE ->
                repository.languageFormatter.fetchContent()
            LoadingType.INITIAL_SCENES_CONTENT ->
                coroutineScope { FetchAllItemsJob(this, repository)() }
            LoadingType.DOWNLOADED_SCENE_CONTENT ->
                coroutineScope { FetchListJob(this, repository)() }
            LoadingType.FORCE_UPDATE_DOWNLOADED_SCENES_CONTENT ->
                repository.validateAccount()
            LoadingType.OUTDATED_ENGLISH_SCENES_CONTENT ->
                coroutineScope { RefreshJob(this, repository)() }
            LoadingType.MISSING_SCENE_CONTENT ->
                repository.reportLanguage()
            LoadingType.APP_MUSIC ->
                repository.refreshSession()
            LoadingType.FLUSH_REQUESTS_REQUEST ->
                repository.vipSyncer.syncVipProducts()
            LoadingType.STATUSES ->
                repository.syncStatus()
            LoadingType.DESCRIPTIONS_ID ->
                // Nothing enqueues this type and the coordinator holds no step for it.
                successResult()
            LoadingType.FINAL_QUIZ_DATA ->
                repository.syncPendingRequests()
            // The coordinator runs its own types (SESSION ... CONTENT_LANGUAGE_IDS) itself.
            else -> successResult()
        }) {
            is RemoteSuccessResult ->
                repository.pendingTypes.remove(loadingType).also {
                    // processQueue is called only after this type has left pendingTypes.
                    repository.processQueue()
                }
            is RemoteErrorResult -> {
                // The failed type is not removed from pendingTypes; retryAction only calls
                // processQueue again.
                val newError = LoadingError(
                    error = result.error,
                    retryAction = { repository.processQueue() }
                )
                repository.state.value = newError
            }
        }
    }
}
