package app.media.player

// PlaybackCollector's kind 1, moved here unchanged from PlaybackCollector.kt and kept out of the build: it animates
// a word card's height from app.wordcard.WordState, whose height exists nowhere (app/layout2's AnimateValueCoroutine
// and CollectSubjectCoroutine, its only caller, are out for the same reason). Kind 0, the media player, builds.

import app.wordcard.WordState
import app.layout2.AnimateSizeCoroutine
import app.layout2.AnimateValueCoroutine
import app.layout2.SubjectState
import app.support.interop.ComposeSupport
import kotlinx.coroutines.CoroutineScope
import sizing.SizeInput

private fun playbackCollectorKind1(player: Any?, context: Any?, playerState: Any?, shouldStart: Boolean, value: Any?) {
    when (1) {
            else->{
                // Null starts the size animation. A non-null value starts the value animation for
                // that word state.
                val wordSate = value as WordState?
                if (wordSate == null) {
                    ComposeSupport.startCoroutineWithContext(player as CoroutineScope, block = AnimateSizeCoroutine(
                        context as SubjectState, playerState as SizeInput, shouldStart))
                } else {
                    ComposeSupport.startCoroutineWithContext(player as CoroutineScope, block = AnimateValueCoroutine(
                        context as SubjectState, wordSate))
                }
            }
    }
}
