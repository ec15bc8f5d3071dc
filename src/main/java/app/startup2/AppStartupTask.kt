/*
 * Runs one of three startup content checks against stored preferences and remote config. Each
 * check enqueues work on AppDataLoadingService when content is stale: background music, forced
 * scene content updates, or localized scene content. The only effects are enqueue calls and
 * preference writes. The forced update check and the outdated content path write nothing
 * themselves, so repeat calls with unchanged preferences enqueue again.
 */
package app.startup2

import app.content.versions.ContentVersionProvider
import app.conversions.downloadStatusOf
import app.download.DownloadStatus
import app.preferences2.AppSharedPreferencesRepository
import app.quiz.ui.AnrUtils
import app.ui5.JsonProvider
import app.util.PreferenceWriter
import app.sync3.AppDataLoadingService
import app.sync3.LoadingType
import app.ui.layout.CollectionOps
import app.ui2.PrefsWriterFunction
import kotlinx.serialization.decodeFromString

// type selects which startup content check runTask performs
class AppStartupTask(
    val appDataLoadingService: AppDataLoadingService,
    val appSharedPreferencesRepository: AppSharedPreferencesRepository,
    val remoteConfigRepository: ContentVersionProvider,
    val type: Int
) {
    fun runTask() {
        when (this.type) {
            0 -> {
                val appSharedPreferencesRepository = this.appSharedPreferencesRepository
                val appDataLoadingService = this.appDataLoadingService
                val remoteConfigRepository = this.remoteConfigRepository
                val appPreferences = appSharedPreferencesRepository.appPreferences
                // A missing key reads as -1 before downloadStatusOf converts it. Any status other
                // than DOWNLOADED_SUCCESSFULLY forces a reload below.
                val musicLoadingStatus = downloadStatusOf(appPreferences.preferences().getInt("music_loading_status", -1))
                val appPreferences2 = appSharedPreferencesRepository.appPreferences
                val intValue = appPreferences2.preferences().getInt("background_music_version", 1)
                // Remote sfxVersion is compared with the stored background_music_version, which
                // defaults to 1. For example, stored 1 and remote 3 enqueues the music load.
                val intValue2 = remoteConfigRepository.remoteConfigService.remoteConfig.getLong("sfxVersion").toInt()
                if (intValue2 > intValue || musicLoadingStatus != DownloadStatus.DOWNLOADED_SUCCESSFULLY) {
                    appDataLoadingService.enqueue(LoadingType.APP_MUSIC)
                    // The remote version is written when the load is enqueued, not when it
                    // finishes, so a later run depends on the status check to retry.
                    appPreferences2.editPreferences(PrefsWriterFunction(intValue2, 6)::writeTo)
                }
            }
                        1 -> {
                            val appSharedPreferencesRepository2 = this.appSharedPreferencesRepository
                            val appDataLoadingService2 = this.appDataLoadingService
                            val remoteConfigRepository2 = this.remoteConfigRepository
                            val remoteConfigService = remoteConfigRepository2.remoteConfigService
                            // Any read or parse failure is reported and replaced by [1]. That
                            // value exceeds the default stored -1, so it enqueues a forced update.
                            val list: List<Int> = try {
                                val jsonAdapter = AnrUtils.jsonFrom(JsonProvider.json)
                                val str = remoteConfigService.remoteConfig.getValue("forceUpdateScenesByBuildNumberAndroid").asString()
                                jsonAdapter.decodeFromString<List<Int>>(str)
                            } catch (th: Exception) {
                                remoteConfigService.developerAnalyticsRepository.reportRemoteConfigJsonError("forceUpdateScenesByBuildNumberAndroid")
                                listOf(1)
                            }
                            // Takes the last qualifying entry in list order, not the largest. For
                            // example, [100, 300, 500] filters to [100, 300] and yields 300. An
                            // empty result gives -1, which never exceeds the stored default.
                            val intValue3 = CollectionOps.lastOrNull(list.filter { it <= 408L }) ?: -1
                            if (intValue3 > appSharedPreferencesRepository2.appPreferences.preferences().getInt("scene_content_force_update_version", -1)) {
                                appDataLoadingService2.enqueue(LoadingType.FORCE_UPDATE_DOWNLOADED_SCENES_CONTENT)
                            }
                        }
                        else -> {
                            val appSharedPreferencesRepository3 = this.appSharedPreferencesRepository
                            // A stored scene id other than -1 takes priority and enqueues the
                            // outdated content load without checking the locale.
                            if (appSharedPreferencesRepository3.appPreferences.preferences().getInt("LAST_UNSUPPORTED_LOCALIZATION_SCENE_ID", -1) != -1) {
                                this.appDataLoadingService.enqueue(LoadingType.OUTDATED_ENGLISH_SCENES_CONTENT)
                            } else {
                                // A null locale or a null mapped id leaves preferences untouched.
                                val localizationIdForEpisode = appSharedPreferencesRepository3.currentLocale()?.let { this.remoteConfigRepository.localizationIdForEpisode(it) }
                                if (localizationIdForEpisode != null) {
                                    PreferenceWriter.putInt(appSharedPreferencesRepository3.sharedPreferences, localizationIdForEpisode.toInt(), 17)
                                }
                            }
                        }
        }
    }
}
