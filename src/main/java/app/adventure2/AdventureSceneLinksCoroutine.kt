/*
 * Walks every season's episodes and chapters to collect media references, then starts one
 * repository download per reference in the scope passed to invoke, after gathering them all.
 */
package app.adventure2

import adventure.SeasonNetwork
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class AdventureSceneLinksCoroutine(
    private val repository: ContentSyncRepository,
    private val adventureData: List<SeasonNetwork>
) : suspend (CoroutineScope) -> Boolean {

    // Downloads all adventure media in parallel; true only if every download succeeded.
    override suspend fun invoke(coroutineScope: CoroutineScope): Boolean {
        val episodeBackgrounds = adventureData
            .flatMap { season -> season.episodes.map { episode -> episode.episodeBackground } }

        val chapterImages = adventureData
            .flatMap { season ->
                season.episodes.flatMap { episode ->
                    episode.chapters.map { chapter ->
                        chapter.chapterImage
                    }
                }
            }


        val images = chapterImages + episodeBackgrounds

        // Chapters without quiz scenes map to null and are dropped before flatten, e.g. one
        // chapter with 3 scenes and one with none give 3 icons.
        val quizIcons = adventureData
            .flatMap { season ->
                season.episodes.flatMap { episode ->
                    episode.chapters.map { chapter ->
                        chapter.quizScenes?.map { it.icon }
                    }
                }
            }
            .filterNotNull()
            .flatten()

        // Nothing is deduplicated, so a repeated reference downloads twice; an empty list makes
        // all{} return true.
        return (quizIcons + images)
            .filterNotNull()
            .map {
                coroutineScope.async {
                    repository.downloadChapter(
                        it
                    )
                }
            }.awaitAll().all { it }
    }
}
