package game

/**
 * Collects the game events emitted by the frames and moves to the next frame.
 */
suspend fun FindWordsViewModel.collectFlow() {
    // Collecting a SharedFlow never completes, so this suspends until the scope is cancelled.
    events.collect { event ->
        when (event) {
            is OnGameEnd -> onFrameCompleted(event.currentFrame, event.win)
            is OnNewFrameRequired -> onFrameCompleted(event.currentFrame, false)
        }
    }
}
