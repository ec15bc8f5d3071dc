package app.sync3

import kotlinx.coroutines.coroutineScope
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult

class LoadByTypeJob(
    private val repository: SyncCoordinator,
    private val loadingType: LoadingType,
) {
    suspend operator fun invoke() {
        // Each loading type maps to exactly one call whose result decides the outcome.
        when (val result = when (loadingType) {
            LoadingType.POLICIES ->
                repository.resolveLanguage()
            LoadingType.REGIONS ->
                repository.dataStore.load()
            LoadingType.COUNTRIES ->
                repository.localeStore.fetchContent()
            LoadingType.LEVELS ->
                coroutineScope { FetchAllItemsJob(this, repository)() }
            LoadingType.CHOICES_REVERSE ->
                coroutineScope { FetchListJob(this, repository)() }
            LoadingType.SCENES ->
                repository.validateAccount()
            LoadingType.CHOICES ->
                coroutineScope { RefreshJob(this, repository)() }
            LoadingType.OPTIONS ->
                repository.reportLanguage()
            LoadingType.SUBMIT_OPTION_REQUEST ->
                repository.refreshSession()
            LoadingType.FLUSH_REQUESTS_REQUEST ->
                repository.flushPending()
            LoadingType.CACHED_SCENE_PAGE_SYNC ->
                repository.pageRepository.sync()
            LoadingType.DESCRIPTIONS_ID ->
                repository.dispatcher.dispatch()
            LoadingType.DESCRIPTIONS ->
                repository.syncPendingRequests()
        }) {
            is RemoteSuccessResult ->
                repository.pendingTypes.remove(loadingType).also {
                    // The type is removed from pendingTypes before the queue is processed again.
                    repository.processQueue()
                }
            is RemoteErrorResult -> {
                // On error, loadingType stays in pendingTypes, and the posted retry only
                // reprocesses the queue.
                val newError = LoadingError(
                    error = result.error,
                    retryAction = { repository.processQueue() }
                )
                repository.state.post(newError)
            }
        }
    }
}
