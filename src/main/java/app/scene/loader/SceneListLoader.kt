/*
 * Reads every chapter from the database half of a dependency pair and starts one
 * SceneLanguageFetcher per chapter, all feeding the same producer.
 */
package app.scene.loader

import app.data.loader.AdventureDatabaseRepository
import app.util.AppUtils
import pairs.DependencyPair
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class SceneListLoader(
    val language: String,
    val stage: DependencyPair
) {
    suspend fun load(scope: ProducerScope<Pair<Int, Any>>) {
        // The cast throws unless stage.first is an AdventureDatabaseRepository.
        val scenes = (stage.first as AdventureDatabaseRepository).getChapters()

        // One fetch per scene, each sending its result to the producer
        val jobs = coroutineScope {
            // coroutineScope returns only after every launched child ends, so jobs holds finished
            // jobs, and no chapters gives an empty list.
            scenes.map { content ->
                launch { SceneLanguageFetcher(content, language, stage, scope).fetch(this) }
            }
        }
        AppUtils.awaitAll(jobs)
    }
}
