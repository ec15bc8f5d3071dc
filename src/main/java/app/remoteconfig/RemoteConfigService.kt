package app.remoteconfig

import app.analytics.AnalyticsReporter
import app.quiz.ui.AnrUtils
import app.remoteconfig.model.AdventureVersionSerializer
import app.remoteconfig.model.ArcadeJsonVersion
import app.remoteconfig.model.CharactersVersionSerializer
import app.remoteconfig.model.JaltaLorVersionSerializer
import app.remoteconfig.model.LanguagesVersionSerializer
import app.remoteconfig.model.LocalizedContent
import app.remoteconfig.model.LocalizedContentSerializer
import app.remoteconfig.model.LockedContentSerializer
import app.remoteconfig.model.RemoteConfigAdventureVersion
import app.remoteconfig.model.RemoteConfigCharactersVersion
import app.remoteconfig.model.RemoteConfigJaltaLorVersion
import app.remoteconfig.model.RemoteConfigLanguagesVersion
import app.remoteconfig.model.RemoteConfigLockedContent
import app.remoteconfig.model.RemoteConfigScenesVersion
import app.remoteconfig.model.ScenesVersionSerializer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.ui5.JsonProvider
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

class RemoteConfigService(
    val developerAnalyticsRepository: AnalyticsReporter,
) {
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Returns a single default entry whenever the stored JSON is missing, malformed or cannot be
     * decoded. On failure the list is never empty.
     */
    internal fun fetchUpdatableArcades(): List<ArcadeJsonVersion> {
        return try {
            AnrUtils.jsonFrom(JsonProvider.json)
                .decodeFromString(
                    ListSerializer(ArcadeJsonVersion.serializer()),
                    remoteConfig.getValue(UPDATABLE_ARCADE_JSON_VERSIONS_KEY).asString(),
                )
        } catch (exception: Exception) {
            // Only the key is reported, not the exception or the raw value.
            developerAnalyticsRepository.reportRemoteConfigJsonError(
                UPDATABLE_ARCADE_JSON_VERSIONS_KEY,
            )
            listOf(ArcadeJsonVersion())
        }
    }

    /**
     * The other version lists are read the same way: the key's JSON is decoded as a list, and a
     * missing, malformed or undecodable value is reported by its key and replaced by [fallback].
     */
    private fun <T> decodeList(key: String, serializer: KSerializer<T>, fallback: List<T>): List<T> {
        return try {
            AnrUtils.jsonFrom(JsonProvider.json)
                .decodeFromString(ListSerializer(serializer), remoteConfig.getValue(key).asString())
        } catch (exception: Exception) {
            developerAnalyticsRepository.reportRemoteConfigJsonError(key)
            fallback
        }
    }

    /** Adventure content versions by app build. */
    fun getAdVersionList(): List<RemoteConfigAdventureVersion> =
        decodeList(ADVENTURE_VERSIONS_KEY, AdventureVersionSerializer, listOf(RemoteConfigAdventureVersion()))

    /** Characters versions by app build. */
    fun getCharacterVersionsList(): List<RemoteConfigCharactersVersion> =
        decodeList(CHARACTERS_VERSIONS_KEY, CharactersVersionSerializer, listOf(RemoteConfigCharactersVersion()))

    /** The localization scene of each episode language (lcId). */
    fun contentLocalizationForEpisode(): List<LocalizedContent> =
        decodeList(CONTENT_LOCALIZATION_KEY, LocalizedContentSerializer, emptyList())

    /** The version of each final quiz (JaltaLor) by quiz id. */
    fun fetchJaltaLorVersions(): List<RemoteConfigJaltaLorVersion> =
        decodeList(JALTA_LOR_VERSIONS_KEY, JaltaLorVersionSerializer, emptyList())

    /** Scenes whose content is to be downloaded again, with the version to reach. */
    fun contentUpdatableScenes(): List<RemoteConfigScenesVersion> =
        decodeList(UPDATABLE_SCENES_KEY, ScenesVersionSerializer, listOf(RemoteConfigScenesVersion()))

    /** Languages list versions by app build. */
    fun fetchLanguagesListVersions(): List<RemoteConfigLanguagesVersion> =
        decodeList(LANGUAGES_LIST_VERSIONS_KEY, LanguagesVersionSerializer, listOf(RemoteConfigLanguagesVersion()))

    /** The last locked scene by app build. */
    fun fetchLockedSceneVersion(): List<RemoteConfigLockedContent> =
        decodeList(LOCKED_SCENES_KEY, LockedContentSerializer, listOf(RemoteConfigLockedContent()))

    companion object {
        private const val UPDATABLE_ARCADE_JSON_VERSIONS_KEY = "updatableArcadeJSONs"
        private const val ADVENTURE_VERSIONS_KEY = "adventureVersions"
        private const val CHARACTERS_VERSIONS_KEY = "charactersVersions"
        private const val CONTENT_LOCALIZATION_KEY = "contentLocalization"
        private const val JALTA_LOR_VERSIONS_KEY = "jaltaLorVersions"
        private const val UPDATABLE_SCENES_KEY = "updatableScenes"
        private const val LANGUAGES_LIST_VERSIONS_KEY = "languagesListVersions"
        private const val LOCKED_SCENES_KEY = "lockedScenes"
    }
}
