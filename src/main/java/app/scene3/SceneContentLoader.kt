/*
 * Gathers every media file that a scene's network content refers to, downloads each distinct file
 * concurrently, and then stores the scene in the local database. Each unique file gets its own
 * SceneTextFetcher, started in the caller's scope. All of the fetchers are awaited before saving.
 * The saved model records the scene's version from remote config and whether any download failed.
 */
package app.scene3

import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.Result
import app.scene.network.SceneContentNetwork
import app.ui.toSceneContentModel
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import app.result.Outcomes

class SceneContentLoader(
    private val userRepository: SceneContentLoader2,
    private val sceneContent: SceneContentNetwork,
) {

    //region SCENE CONTENT LOADING
    suspend fun load(scope: CoroutineScope): Result {

        // Missing sections add nothing to the list: optional lists fall back to empty through
        // orEmpty, and listOfNotNull drops absent single backgrounds.
        val mediaFiles =
            listOfNotNull(
                sceneContent.info?.frame?.background,
                sceneContent.summary?.frame?.background,
            ) +
                    sceneContent.introduction?.frames?.mapNotNull {
                        it.background
                    }.orEmpty() +
                    sceneContent.welcome?.frames?.mapNotNull {
                        it.background
                    }.orEmpty() +
                    sceneContent.dialogue?.choiceFrameData?.mapNotNull {
                        it.background
                    }.orEmpty() +
                    sceneContent.dialogue?.defaultFramesData?.mapNotNull {
                        it.background
                    }.orEmpty() +
                    sceneContent.dialogue?.defaultFramesData?.mapNotNull {
                        it.audioData
                    }.orEmpty() +
                    sceneContent.practice.flatMap { practice ->
                        practice.tasks.let { answer ->
                            // The tasks' content is their images, the answers their audio.
                            answer.imageTasksData?.let { content ->
                                (content.asSequence().mapNotNull {
                                    it.imageUrl
                                } + practice.practiceInfoNetwork.textDataNetwork?.imagesData?.map {
                                    it.imageUrl
                                }.orEmpty() + practice.practiceInfoNetwork.videoData +
                                        practice.practiceInfoNetwork.audioDataNetwork +
                                        answer.audioTasksData?.mapNotNull { it.audioUrl }.orEmpty())
                                    .filterNotNull().toList()
                            }.orEmpty()
                        }

                    } + sceneContent.dialogue?.defaultFramesData?.mapNotNull {
                // Rive animation files are taken only from the dialogue's default frames.
                it.riveData?.riveFile
            }.orEmpty() +
                    sceneContent.theory.orEmpty().flatMap { theory ->
                        theory.frameWordsData.mapNotNull {
                            it.imageUrl
                        } + theory.frameWordsData.mapNotNull {
                            it.audioUrl
                        } + theory.frameWordsData.mapNotNull {
                            it.spellingAudioUrl
                        } + theory.frameOrderedData.flatMap {
                            it.icons?.map { it.imageUrl }.orEmpty()
                        }
                    }

        // Equal entries collapse, so a background used by both info and summary is downloaded
        // once; the set keeps first-seen order.
        val totalCount = mediaFiles.toSet()

        val mediaFileFetchers = totalCount.map { fileData ->
            scope.async {
                SceneTextFetcher(
                    userRepository,
                    fileData
                ).fetch()
            }
        }

        // Suspends until every download finishes; if any fetch throws instead of returning a
        // result, awaitAll rethrows and nothing is saved.
        val mediaFilesFetchedResults = mediaFileFetchers.awaitAll()

        // A scene that is not in the updatable list is saved with version -1.
        val version = userRepository.remoteConfigRepository.updatableScenes().find {
            it.sceneId == sceneContent.id
        }?.version ?: -1

        // The scene is saved even when downloads failed; the second argument is true if at least
        // one result is a RemoteErrorResult.
        userRepository.sceneContentDatabaseRepository.saveSceneContent(
            sceneContent.toSceneContentModel(
                version,
                mediaFilesFetchedResults.any { it is RemoteErrorResult }
            )
        )
        // Success is returned whenever saving completes, so download failures are recorded only in
        // the saved model.
        return Outcomes.success()
    }

    //endregion

}
