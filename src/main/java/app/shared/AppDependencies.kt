package app.shared

import app.character.ArcadeSyncUseCase
import app.content.status.ContentStatusChecker
import app.content.versions.ContentVersionProvider
import app.coroutines.StartupContentLoader
import app.adventure2.AdventureStateService
import app.flow.StatusSync
import app.locale.RemoteConfigSync
import app.preferences.PrefsServiceHolder
import app.preferences2.AppSharedPreferencesRepository
import app.scene7.SceneContentUpdatesLoader
import app.startup2.AppStartupTask
import app.sync3.AppDataLoadingService
import localization.StringTable
import startup.StartupTask

/**
 * The splash's start-up chain (StartupBlock, ForceUpdateCheckBlock, FetchAppDataBlock): the remote
 * config versions, the stored preferences and the loading queue the checks compare and fill, and
 * the steps FetchAppDataBlock runs in order.
 */
class AppDependencies(
    val contentVersionProvider: ContentVersionProvider,
    val preferences: AppSharedPreferencesRepository,
    val cachePrefs: PrefsServiceHolder,
    val appDataLoadingService: AppDataLoadingService,
    val adventureState: AdventureStateService,
    val measurement: RemoteConfigSync,
    val stringsLoader: StringTable,
    val initialTask: AppStartupTask,
    val sceneContentSyncer: SceneContentUpdatesLoader,
    val arcadeSync: ArcadeSyncUseCase,
    val localizationChecker: ContentStatusChecker,
    val startupRunner: StartupTask,
    val secondaryTask: AppStartupTask,
    val finalTask: AppStartupTask,
    val contentSync: StatusSync,
    val startupContentLoader: StartupContentLoader,
)
