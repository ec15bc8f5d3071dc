/*
 * Collects the network's main image and each scene icon, then runs one repository download per
 * reference concurrently in the caller's scope.
 */
package app.adventure2

import adventure.JaltaLorNetwork
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class JaltaLorLinksCoroutine(
    private val repository: ContentSyncRepository,
    private val jaltaLorNetwork: JaltaLorNetwork
) : suspend (CoroutineScope) -> Boolean {

    // Downloads all final quiz media in parallel; true only if every download succeeded.
    override suspend fun invoke(coroutineScope: CoroutineScope): Boolean {
        val sceneIcons = jaltaLorNetwork.scenes.map { it.icon }

        // The image goes first; unlike the season path no nulls are filtered, and with no scenes
        // one download still runs.
        return (listOf(jaltaLorNetwork.image) + sceneIcons)
            .map {
                coroutineScope.async {
                    repository.downloadChapter(
                        it
                    )
                }
            }
            .awaitAll()
            .all { it }
    }
}
