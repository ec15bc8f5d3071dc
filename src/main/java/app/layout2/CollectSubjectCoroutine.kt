package app.layout2

import androidx.compose.runtime.snapshotFlow
import app.media.player.PlaybackCollector
import kotlinx.coroutines.CoroutineScope
import l2.b_2
import w6.k0_2

private class CollectSubjectCoroutine(
    private val subject: SubjectState,
    private val density: b_2,
    private val expanded: Boolean,
) {
    suspend fun run(scope: CoroutineScope) {
        // snapshotFlow reads the word state (StateLambda op 2), so its changes, null included, are
        // tracked.
        k0_2.L(snapshotFlow(StateLambda(subject, 2))).collect(
            PlaybackCollector(scope, subject, density, expanded, 1)
        )
    }
}
