/*
 * Reads content version numbers from the remote config service for adventures, characters,
 * languages, locked scenes, an arcade, quizzes and localization. The four list getters keep
 * entries whose buildNumber is at most 408, pick the one with the highest buildNumber, and return
 * -1 when none remains. The other getters take the first entry that matches a key.
 */
package app.content.versions

import app.remoteconfig.RemoteConfigService
import app.remoteconfig.model.RemoteConfigScenesVersion

class ContentVersionProvider(
    val remoteConfigService: RemoteConfigService,
){


    /**
     * Example: entries with buildNumber 400 (version 3) and 410 (version 5) leave only 400 after
     * the filter, so the result is 3. An empty list gives -1.
     */
    fun adventureContentVersion() =

        remoteConfigService.getAdVersionList().filter { it.buildNumber<= 408L }.maxByOrNull { it.buildNumber }?.version
            ?: -1

    fun charactersVersion() =
        remoteConfigService.getCharacterVersionsList().filter { it.buildNumber<= 408L }.maxByOrNull { it.buildNumber }?.version
            ?: -1

    fun typeFastVersion() =
        remoteConfigService.fetchUpdatableArcades().find { it.gameName == "type_fast" }?.version
            ?: -1

    /**
     * Returns null rather than -1 when no entry has this lcId.
     */
    fun localizationIdForEpisode(episodeLcId:String) : Int? =
        remoteConfigService.contentLocalizationForEpisode().find { it.lcId == episodeLcId }?.sceneId

    fun jaltaLorVersion(quizId:Int):Int = remoteConfigService.fetchJaltaLorVersions().find{it.quizId == quizId}?.quizVersion
        ?: -1

    /**
     * The version of the localization texts ("localizationVersion"); toInt keeps the low 32 bits.
     */
    fun fetchLocalizationVersion(): Int = remoteConfigService.remoteConfig.getValue("localizationVersion").asLong().toInt()

    fun updatableScenes(): List<RemoteConfigScenesVersion> = remoteConfigService.contentUpdatableScenes()

    fun languagesListVersion() =
        remoteConfigService.fetchLanguagesListVersions().filter { it.buildNumber <= 408L }.maxByOrNull { it.buildNumber }?.version
            ?: -1

    /**
     * Uses the same build filter and pick, but returns that entry's sceneId.
     */
    fun lockedScenesVersion() =
        remoteConfigService.fetchLockedSceneVersion().filter { it.buildNumber <= 408L }.maxByOrNull { it.buildNumber }?.sceneId
            ?: -1

}
