/*
 * Runs a character-data startup step in one of two modes, chosen by dailyCheckConflictValue. The
 * first constructor keeps the preferences repository and the content-version provider. The second
 * wraps another StartupTask plus a loading service and fixes the mode to 2. The fields a mode does
 * not use stay null, and the casts in run fail when a task built one way runs the other branch.
 */
package startup

import app.assets.AssetsDownloadState
import app.preferences2.AppSharedPreferencesRepository
import app.content.versions.ContentVersionProvider
import app.sync3.AppDataLoadingService
import app.sync3.LoadingType
import app.ui9.submitWithInts

class StartupTask {

    private val repository: AppSharedPreferencesRepository?
    private val remoteConfig: ContentVersionProvider?
    private val startupTask: StartupTask?
    private val appDataLoadingService: AppDataLoadingService?
    private val dailyCheckConflictValue: Int


    constructor(
        appSharedPreferencesRepository: AppSharedPreferencesRepository,
        remoteConfigRepository: ContentVersionProvider,
        dailyCheckConflictValue: Int,
    ) {
        this.dailyCheckConflictValue = dailyCheckConflictValue
        repository = appSharedPreferencesRepository
        remoteConfig = remoteConfigRepository

        startupTask = null
        appDataLoadingService = null
    }

    constructor(
        startupTask: StartupTask,
        appDataLoadingService: AppDataLoadingService,
    ) {
        // Forces run into the else branch, which reads its preferences and remote config from the
        // wrapped task.
        dailyCheckConflictValue = 2
        this.startupTask = startupTask
        this.appDataLoadingService = appDataLoadingService
        repository = null
        remoteConfig = null
    }
    internal fun run() {
        // A task from the first constructor passed any value other than 1 takes the else branch
        // and fails on the null startupTask cast.
        if (this.dailyCheckConflictValue == 1) {
            val applicationRepository = this.repository as AppSharedPreferencesRepository
            val characterVersion = (this.remoteConfig as ContentVersionProvider).charactersVersion()
            val rootStore = applicationRepository.store
            val loadingTypeValue = 7
            rootStore.submitWithInts(characterVersion, loadingTypeValue)
        } else {
            val startupTaskInstance = this.startupTask as StartupTask
            val characterVersion = (startupTaskInstance.remoteConfig as ContentVersionProvider).charactersVersion()
            val appSharedPreferencesRepository = startupTaskInstance.repository as AppSharedPreferencesRepository
            // Both reads default to -1 when the key is absent.
            val currentCharacterVersion = appSharedPreferencesRepository.store.preferences().getInt("current_caracter_version", -1)
            val loadingStatus = appSharedPreferencesRepository.store.preferences().getInt("characters_loading_status", -1)

            // Reload the characters when the stored version is behind the remote one or the last download did not succeed
            if (!(characterVersion <= currentCharacterVersion && AssetsDownloadState.entries.find { it.value == loadingStatus } == AssetsDownloadState.DOWNLOADED_SUCCESSFULLY)) {
                val loadingService = this.appDataLoadingService as AppDataLoadingService
                loadingService.enqueue(LoadingType.CHARACTER)
            }
        }
    }
}
