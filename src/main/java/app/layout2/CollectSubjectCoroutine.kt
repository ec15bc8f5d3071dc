/*
 * Watches the subject's selected word, since op 2 falls to StateLambda's else branch, and hands
 * each distinct value to a PlaybackCollector built from the scope, subject, density and expanded
 * flag.
 */
package app.layout2

import androidx.compose.runtime.snapshotFlow
import app.media.player.PlaybackCollector
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.flow.distinctUntilChanged

private class CollectSubjectCoroutine(
    private val subject: SubjectState,
    private val density: Density,
    private val expanded: Boolean,
) {
    suspend fun run(scope: CoroutineScope) {
        // Collection suspends until the calling coroutine is cancelled.
        snapshotFlow(StateLambda(subject, 2)).distinctUntilChanged().collect(
            PlaybackCollector(scope, subject, density, expanded, 1)
        )
    }
}
