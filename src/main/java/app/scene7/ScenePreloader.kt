/*
 * Copies intro content shipped in the app's assets into local stores: preloadLanguage runs the
 * steps in order, first decoding two scene JSON files into the scene content store, then caching
 * background, character clip and audio files. Every file copy goes through cacheAsset, which opens
 * an asset by folder and name and passes its stream to saveResourceToFileAt with a given version
 * string and an empty clip. Each character from VoicePresets is saved to the character store
 * before its emotion clips are cached. loadSceneContent catches its own errors, while a failing
 * copy or save throws and stops the remaining steps.
 */
package app.scene7

import android.content.Context
import app.characters.CharacterDao
import app.files.ServiceHolder
import app.files.saveResourceToFileAt
import app.result.Outcomes
import app.result.RemoteSuccessResult
import app.scene.network.SceneContentNetwork
import app.scene4.SceneContentDatabaseRepository
import app.shared.ui.provideDefaultDispatcher
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import app.ui.toSceneContentModel
import app.ui.util.buildCacheFileName
import characters.convert.toCharacterModelDb
import java.io.BufferedReader
import app.pairing.SceneContentNetworkRepository

/**
 * Copies the intro content bundled in the assets into the local stores:
 * - Scene content (JSON) for scenes 51 and 52 via loadSceneContent
 * - Intro backgrounds via preloadIntroBackgrounds
 * - Character data and their clips via preloadAllCharacters
 * - Intro audio via preloadIntroAudio
 */
class ScenePreloader(
    private val context: Context,
    private val sceneContentNetworkRepository: SceneContentNetworkRepository,
    private val sceneContentDatabaseRepository: SceneContentDatabaseRepository,
    private val fileCacheRepository: ServiceHolder,
    private val characterDatabaseRepository: CharacterDao,
) {

    /**
     * The saved name is fileName alone; folder only selects where in the assets the file is read
     * from. use closes the stream even when saving throws, and a missing asset makes open throw to
     * the caller.
     */
    suspend fun cacheAsset(folder: String, fileName: String, version: String) {
        context.assets.open("$folder/$fileName").use { stream ->
            fileCacheRepository.saveResourceToFileAt(name = fileName, version = version, clip = "", stream = stream)
        }
    }

    /**
     * Only the scene steps depend on languageId; the media steps cache the same files for any
     * language. A failed scene load is swallowed, but an exception from a later step ends the run,
     * so a missing background leaves characters and audio uncached.
     */
    suspend fun preloadLanguage(languageId: String) {
        loadSceneContent(sceneId = 51, languageId = languageId)
        loadSceneContent(sceneId = 52, languageId = languageId)
        preloadIntroBackgrounds()
        preloadAllCharacters()
        preloadIntroAudio()
    }

    /**
     * Files are copied one after another, each with its own version string passed alongside the
     * name.
     */
    suspend fun preloadIntroAudio() {
        cacheAsset("introaudio", "langlyfile_dialogue_2855.mp3", "1712575905")
        cacheAsset("introaudio", "langlyfile_dialogue_2856.mp3", "1712575905")
        cacheAsset("introaudio", "langlyfile_dialogue_2857.mp3", "1712575905")
        cacheAsset("introaudio", "langlyfile_dialogue_2859.mp3", "1712575905")
        cacheAsset("introaudio", "langlyfile_dialogue_2861.mp3", "1712575905")
        cacheAsset("introaudio", "langlyfile_dialogue_2862.mp3", "1712575905")
        cacheAsset("introaudio", "langlyfile_dialogue_2864.mp3", "1712576042")
        cacheAsset("introaudio", "langlyfile_dialogue_2867.mp3", "1712576042")
        cacheAsset("introaudio", "langlyfile_dialogue_2872.mp3", "1712576042")
        cacheAsset("introaudio", "langlyfile_dialogue_2873.mp3", "1712576042")
        cacheAsset("introaudio", "langlyfile_dialogue_2874.mp3", "1712576042")
        cacheAsset("introaudio", "langlyfile_dialogue_2875.mp3", "1712576042")
        cacheAsset("introaudio", "langlyfile_dialogue_2876.mp3", "1712576042")
        cacheAsset("introaudio", "langlyfile_dialogue_2877.mp3", "1712576042")
        cacheAsset("introaudio", "langlyfile_dialogue_2878.mp3", "1712576042")
        cacheAsset("introaudio", "langlyfile_dialogue_2879.mp3", "1712576042")
        cacheAsset("introaudio", "langlyfile_dialogue_2880.mp3", "1712576042")
        cacheAsset("introaudio", "langlyfile_dialogue_2881.mp3", "1712576042")
    }

    /**
     * Names are used exactly as given, with or without an extension, for both reading the asset
     * and saving it.
     */
    suspend fun preloadIntroBackgrounds() {
        cacheAsset("introbackground", "langlyfile_bg_julia_home_closed_entrance_door_M", "1659347239")
        cacheAsset("introbackground", "langlyfile_bg_julia_home_julia_room_day_M", "1659086882")
        cacheAsset("introbackground", "langlyfile_bg_julia_home_open_entrance_door_M", "1659347263")
        cacheAsset("introbackground", "langlyfile_animation_actions_1.riv", "1695216759")
    }

    /**
     * Characters are loaded in the order julia, mascot, courier.
     */
    suspend fun preloadAllCharacters() {
        preloadJuliaCharacter()
        preloadPrinolixCharacter()
        preloadCourierCharacter()
    }

    /**
     * buildCacheFileName turns each clip's fileUrl into a name that must exist under
     * introchar/courier in the assets; the clip's fileVersion becomes the version string.
     */
    suspend fun preloadCourierCharacter() {
        val entity = VoicePresets.courier.toCharacterModelDb()
        characterDatabaseRepository.saveCharacter(entity)
        VoicePresets.courier.emotions.forEach { clip ->
            cacheAsset("introchar/courier", buildCacheFileName(clip.mediaFile.fileUrl), clip.mediaFile.fileVersion.toString())
        }
    }

    suspend fun preloadJuliaCharacter() {
        val entity = VoicePresets.julia.toCharacterModelDb()
        characterDatabaseRepository.saveCharacter(entity)
        VoicePresets.julia.emotions.forEach { clip ->
            cacheAsset("introchar/julia", buildCacheFileName(clip.mediaFile.fileUrl), clip.mediaFile.fileVersion.toString())
        }
    }

    /**
     * Data comes from VoicePresets.mascot while clips are read from the introchar/prinolix folder.
     */
    suspend fun preloadPrinolixCharacter() {
        val entity = VoicePresets.mascot.toCharacterModelDb()
        characterDatabaseRepository.saveCharacter(entity)
        VoicePresets.mascot.emotions.forEach { clip ->
            cacheAsset("introchar/prinolix", buildCacheFileName(clip.mediaFile.fileUrl), clip.mediaFile.fileVersion.toString())
        }
    }

    /**
     * Reads the asset through the context held by the network repository's frameLoader, not this
     * class's own context.
     */
    suspend fun loadSceneContent(sceneId: Int, languageId: String) {
        val result = try {
            // For sceneId 51 and languageId "en" the path is intro51/51_en.json.
            val jsonText = sceneContentNetworkRepository.frameLoader.context.assets
                .open("intro$sceneId/${sceneId}_$languageId.json")
                .bufferedReader()
                .use(BufferedReader::readText)
            val scene = provideDefaultDispatcher().decodeFromString(SceneContentNetwork.serializer(), jsonText)
            RemoteSuccessResult(scene)
        } catch (e: Exception) {
            // Any exception, from opening, reading or decoding, is reported; a null message
            // becomes a fixed text.
            sceneContentNetworkRepository.frameLoader.analyticsReporter.analytics.trackEvent(
                AnalyticsEvent.onLocalSceneParseError,
                AnalyticsParam.sceneId to sceneId.toString(),
                AnalyticsParam.languageId to languageId,
                AnalyticsParam.errorMessage to (e.message ?: "unknown parse error")
            )
            // A failure result skips the save below, so nothing is stored for this scene.
            Outcomes.failure()
        }

        if (result is RemoteSuccessResult) {
            // The cast matches the serializer used when decoding.
            val entity = (result.data as SceneContentNetwork).toSceneContentModel(0, true)
            sceneContentDatabaseRepository.saveSceneContent(entity)
        }
    }
}
