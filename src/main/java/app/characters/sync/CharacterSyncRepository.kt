/*
 * Fetches the character list from the voice set API. For each character at once, it downloads
 * every emotion media file and then validates the character's names and emotions. Validation also
 * stores each character through the DAO. The per-character outcomes decide whether the startup
 * task runs and which assets state goes into shared preferences. Failures of single characters
 * show up only in that state and in analytics.
 */
package app.characters.sync

import app.analytics.AnalyticsReporter
import app.assets.AssetsDownloadState
import app.characters.CharacterDao
import characters.convert.toCharacterModelDb
import app.characters.network.CharacterNetworkRepository
import app.dialogue.VoiceSet
import app.icon.FileDownloader
import app.icon.buildCacheFileName
import app.preferences2.AppSharedPreferencesRepository
import app.result.EmptyDataError
import app.result.Outcomes
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.Result
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import network.media.MediaFileModelNetwork
import startup.StartupTask

class CharacterSyncRepository(
    private val characterNetworkRepository: CharacterNetworkRepository,
    private val characterDatabaseRepository: CharacterDao,
    private val imageDownloader: FileDownloader,
    private val developerAnalyticsRepository: AnalyticsReporter,
    private val startupTask: StartupTask,
    private val appSharedPreferencesRepository: AppSharedPreferencesRepository
) {

    /**
     * Saves the character before any check, so invalid characters are stored too. The four checks
     * run in order, and the first that fails reports its event with the character id and returns
     * false. For example, an empty names list returns at step 1 even if emotions are also empty.
     */
    suspend fun validateCharacter(characterRemote: VoiceSet): Boolean {
        /*Save char to DB first*/
        characterDatabaseRepository.saveCharacter(characterRemote.toCharacterModelDb())
        /* 1. check character names list is not empty */
        if (characterRemote.names.isEmpty()) {
            developerAnalyticsRepository.analytics.trackEvent(
                AnalyticsEvent.onEmptyCharacterNameList,
                AnalyticsParam.characterId to "${characterRemote.id}"
            )
            return false
        }

        /* 2. check character names list does not contain null */
        if (characterRemote.names.any { it.value == null }) {
            developerAnalyticsRepository.analytics.trackEvent(
                AnalyticsEvent.onNullCharacterNames,
                AnalyticsParam.characterId to "${characterRemote.id}"
            )
            return false
        }


        /* 3. check emotions list is not empty */
        if (characterRemote.emotions.isEmpty()) {
            developerAnalyticsRepository.analytics.trackEvent(
                AnalyticsEvent.onEmptyEmotionsList,
                AnalyticsParam.characterId to "${characterRemote.id}"
            )
            return false
        }

        /* 4. check emotion types list does not contain null */
        if (characterRemote.emotions.any { it.emotionType == null }) {
            developerAnalyticsRepository.analytics.trackEvent(
                AnalyticsEvent.onNullEmotionType,
                AnalyticsParam.characterId to "${characterRemote.id}"
            )
            return false
        }
        return true
    }

    suspend fun loadCharacterList(): Result {
        val remoteResult = characterNetworkRepository.getCharactersListFromVoiceSetApi()

        // A network error goes straight back to the caller, leaving preferences and the startup
        // task untouched.
        if(remoteResult is RemoteErrorResult)
            return remoteResult

        if(remoteResult !is RemoteSuccessResult)
            throw NoWhenBranchMatchedException()

        @Suppress("UNCHECKED_CAST")
        val charactersListResult = remoteResult.data as List<VoiceSet>

        // An empty list counts as failure and returns an error wrapping EmptyDataError, with no
        // change to the assets state.
        if (charactersListResult.isEmpty()) {
            /* if charactersListResult list from voice set api is not ok return promise without continuing */
            developerAnalyticsRepository.analytics.trackEvent(AnalyticsEvent.onEmptyCharactersList)
            return RemoteErrorResult(error = EmptyDataError())
        }

        return coroutineScope {
            //tracking has validated characters promises
            //start process
            val mDownloadImages = charactersListResult.map { characterRemote ->
                //tracking 1. download emotions images
                async {
                    // This inner scope waits for all of this character's downloads. An exception
                    // thrown in any child cancels the other children and propagates out of the
                    // outer scope.
                    coroutineScope {

                        /*downloading emotions n images*/
                        val mDownloadEmotionFile = characterRemote.emotions.map { emotion ->
                            async {
                                val mediaFile: MediaFileModelNetwork = emotion.mediaFile
                                // The cache file name comes from the URL, and the file version is
                                // passed as its identity, with no extension added.
                                imageDownloader.downloadFile(
                                    fileUrl = mediaFile.fileUrl,
                                    fileName = mediaFile.fileUrl.buildCacheFileName(),
                                    fileExtension = "",
                                    fileIdentity = "${mediaFile.fileVersion}"
                                )
                            }
                        }.awaitAll()


                        // A character with no emotions yields an empty list here, so this is true,
                        // but validation then rejects it at the empty emotions check.
                        val isValid = mDownloadEmotionFile.all { it is RemoteSuccessResult }

                        /* 2-now validate character sets*/
                        val mValidateEmotionSets = validateCharacter(characterRemote = characterRemote)
                        /*tracking done try to resolve promise*/
                        if (mValidateEmotionSets && isValid)
                            Outcomes.success()
                        else
                            Outcomes.failure()
                    }
                }
            }.awaitAll()

            // tracking succeeded on downloading n validating character sets if no errors occurred
            val isValidated = mDownloadImages.all { it is RemoteSuccessResult }

            // For example, with three characters where one has a failed download, that outcome is
            // a failure, so the startup task is skipped and the error state is stored.
            if (isValidated) {
                startupTask.run()
                appSharedPreferencesRepository.characterAssetsState =
                    AssetsDownloadState.DOWNLOADED_SUCCESSFULLY.value
            } else appSharedPreferencesRepository.characterAssetsState = AssetsDownloadState.DOWNLOADED_WITH_ERROR.value
            // The caller gets success even when some characters failed, and the stored assets
            // state is the only record of that.
            Outcomes.success()
        }
    }

}
