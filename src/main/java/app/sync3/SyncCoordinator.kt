/*
 * Runs queued loading steps one at a time and publishes their progress through a state flow.
 * enqueue adds a LoadingType to pendingTypes and starts processQueue unless a step is already
 * running. processQueue takes the oldest pending type, sets LoadingInProgress and launches the
 * matching step; on success it removes that type and calls itself again until the set is empty and
 * the state returns to IdleState. A failed step leaves its type queued and posts LoadingError,
 * whose retry restarts the queue.
 */
package app.sync3

import app.adventure3.AdventureStateChecker
import app.analytics.AnalyticsReporter
import app.characters.sync.CharacterSyncRepository
import common.combineResults
import app.shared.ui.AppError
import app.scene3.SceneContentLoader2
import app.download.FileDownloader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.adventure2.ContentSyncRepository as LocaleStore
import app.localization2.LocalizationDependencies
import app.localization3.LocalizationSceneMigrator
import outcome.Outcomes
import app.preferences2.AppSharedPreferencesRepository
import app.ui2.PrefsWriterFunction
import app.adventure.AdventureReminderUseCase
import app.locale.RemoteConfigSync
import app.result.RemoteErrorResult
import result.RemoteResult
import app.result.RemoteSuccessResult
import app.result.UnknownError
import app.scene4.SceneContentDatabaseRepository
import app.scene7.SceneContentUpdater2
import app.scene7.UnlockedSceneResolver
import app.flow.StatusSync
import localization.StringTable
import sync.VipSyncer
import app.telemetry.AnalyticsEvent

class SyncCoordinator(
    private val appReviewRemoteConfigRepository: AnalyticsReporter,
    private val appSharedPreferencesRepository: AppSharedPreferencesRepository,
    internal val appPerformanceFactory: SceneContentDatabaseRepository,
    internal val languageFormatter: LocaleStore,
    internal val characterInitialsRepository: CharacterSyncRepository,
    private val stringTable: StringTable,
    private val authRepository: FileDownloader,
    internal val accountRemoteRepository: SceneContentLoader2,
    private val statusManager: StatusSync,
    private val cardsDueNotifier: AdventureReminderUseCase,
    internal val remoteConfigRepository: RemoteConfigSync,
    private val localizationRepository: LocalizationDependencies,
    internal val contentLanguageIdsObtainer: UnlockedSceneResolver,
    adventureStateChecker: AdventureStateChecker,
    private val adventureContentUpdater: SceneContentUpdater2,
    internal val stringTableRepository: LocalizationSceneMigrator,
    internal val vipSyncer: VipSyncer,
    splitInstallRepository: CoroutineDispatcher
): AppDataLoadingService {
    /**
     * Every step launched by processQueue runs on this scope, built from the injected dispatcher.
     */
    private val coroutineScope = CoroutineScope(splitInstallRepository)

    /**
     * enqueue reads this to decide whether the queue must be started.
     */
    val state: MutableStateFlow<LoadingState> = MutableStateFlow(IdleState)
    /**
     * mutableSetOf keeps insertion order, so firstOrNull yields the oldest type and duplicates
     * collapse into one entry. A type stays here while it runs and leaves only after it succeeds.
     */
    internal val pendingTypes = mutableSetOf<LoadingType>()

    /**
     * The download's outcome is not inspected; the step always returns Outcomes.completed().
     */
    suspend fun refreshSession(): RemoteResult {
        authRepository.download()
        return Outcomes.completed()
    }

    suspend fun syncPendingRequests(): RemoteResult {
        cardsDueNotifier.notifyIfCardsDue()
        return Outcomes.completed()
    }

    suspend fun validateAccount(): RemoteResult {
        // coroutineScope waits for every per-scene job before their results are combined into one.
        val accountResult = coroutineScope {
            // Every stored scene is fetched again when its content needs it, all at once.
            appPerformanceFactory.getAllSceneIds()
                .map { sceneId -> async { FetchItemOnceJob(this@SyncCoordinator, sceneId)() } }
                .awaitAll()
                .combineResults()
        }
        // The preference write depends on all fetches succeeding, but the step returns
        // Outcomes.completed() whether or not they did.
        if (accountResult is RemoteSuccessResult) {
            appSharedPreferencesRepository.store.editPreferences(PrefsWriterFunction(408, 15)::writeTo)
        }
        return Outcomes.completed()
    }

    suspend fun resolveLanguage(): RemoteResult {
        // With no selected language the event is tracked and an error is returned, which
        // processQueue turns into LoadingError.
        val languageId = appSharedPreferencesRepository.selectedLanguageId()
        if (languageId != null) {
            val result = localizationRepository.downloadLocalization(languageId)

            // Strings are reloaded only after a successful download; the download result itself is
            // returned unchanged, so a failed download also stops the queue with LoadingError.
            if (result is RemoteSuccessResult) {
                stringTable.loadStrings()
            }

            return result
        } else {
            appReviewRemoteConfigRepository.analytics.trackEvent(AnalyticsEvent.onMissingLanguageIdForLocalizationDownload)
            return RemoteErrorResult(UnknownError(message = "Missing selected language in SP"))
        }
    }

    suspend fun syncStatus(): RemoteResult {
        statusManager.syncStatuses()
        return Outcomes.completed()
    }

    suspend fun reportLanguage(): RemoteResult {
        // Content for every language id is processed in parallel and the results are combined
        val hasError = coroutineScope {
            // Each id from getUnlockedSceneIds is passed to FetchItemJob under the name
            // languageId.
            contentLanguageIdsObtainer.getUnlockedSceneIds()
                .map { languageId ->
                    async { FetchItemJob(this@SyncCoordinator, languageId)() }
                }.awaitAll()
                .combineResults()
        }.let { result -> result !is RemoteSuccessResult }

        // The failure is recorded in preferences instead of being returned, so this step never
        // posts LoadingError itself.
        appSharedPreferencesRepository.setContentLanguagesFailed(hasError)
        return Outcomes.completed()
    }

    fun processQueue() {
        // The type is only read here, not removed, so it stays queued while it runs and after a
        // failure.
        val type = pendingTypes.firstOrNull()
        if (type != null) {
            state.value = LoadingInProgress(type, pendingTypes)
            coroutineScope.launch {
                // Six types have dedicated steps on this coroutine; any other type is delegated.
                val result = when (type) {
                    LoadingType.SESSION -> refreshSession()
                    LoadingType.CARDS_DUE -> syncPendingRequests()
                    LoadingType.ACCOUNT -> validateAccount()
                    LoadingType.PREFERRED_LANGUAGE -> resolveLanguage()
                    LoadingType.STATUS -> syncStatus()
                    LoadingType.CONTENT_LANGUAGE_IDS -> reportLanguage()
                    // The loading screen's types run through LoadByTypeJob, which removes the type
                    // from the queue (or posts the error) and goes on with the queue itself.
                    else -> {
                        LoadByTypeJob(this@SyncCoordinator, type)()
                        return@launch
                    }
                }
                // Only a RemoteErrorResult counts as failure; every other result lets the queue
                // move on.
                val uiError = when (result) {
                    is RemoteErrorResult -> result.error
                    else -> null
                }

                if (uiError != null) {
                    state.value = LoadingError(uiError) {
                        // The failed type is still first in the queue, so restarting the queue retries it
                        processQueue()
                    }
                    return@launch
                }

                // No error occurred, process next
                pendingTypes.remove(type)
                // The type is removed before this call, so the next call picks a different one;
                // each call launches a new coroutine rather than nesting deeper.
                processQueue()
            }
        } else {
            // An empty queue ends loading.
            state.value = IdleState
        }
    }

    /**
     * Example: enqueue(SESSION) starts it; enqueue(STATUS) during that run only adds STATUS, which
     * starts once SESSION succeeds. Enqueuing while the state is LoadingError restarts the queue,
     * so the failed type is retried first.
     */
    override fun enqueue(type: LoadingType) {
        pendingTypes.add(type)
        if (state.value !is LoadingInProgress) {
            processQueue()
        }
    }
}
