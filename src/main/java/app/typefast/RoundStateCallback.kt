/*
 * Ends a round. It logs the finish with the attempt count and place, plays the music of the first
 * result frame, and sets the character for the place. It then shows the result dialogue, whose
 * completion runs RoundActionCallback code 0.
 */
package app.typefast

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import scene.dialogue.DialogueState

class RoundStateCallback(
    private val viewModel: TypeFastViewModel,
    private val round: RoundState,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.analyticsService.logEvent(
            AnalyticsEvent.type_fast_round_finished,
            AnalyticsParam.TypeFastRound to viewModel.attemptCounter.value.toString(),
            AnalyticsParam.TypeFastPlace to index.toString(),
        )

        val arcadeContent = viewModel.content
        val gameResult = arcadeContent?.gameResult

        val defaultFrames = gameResult?.defaultFrames

        val firstFrame = defaultFrames?.firstOrNull()
        viewModel.playBackgroundMusic(
            soundName = firstFrame?.backgroundFilePath,
        )

        // The index is 1-based, so place 1 reads element 0. A place of 0, or one past the list's
        // end, gives null, and then no character is set.
        val frame = defaultFrames?.getOrNull(
            index = index - 1,
        )
        viewModel.setCharacter(
            character = frame?.characters?.firstOrNull(),
        )

        // These frames are sorted by order before indexing, while the character above comes from
        // the unsorted list. So place 2 picks the frame with the second-lowest order.
        val dialogueFrames = if (round is Tutorial) {
            gameResult?.tutorialFrames
                ?.sortedBy { it.order }
                ?.getOrNull(index - 1)
        } else {
            gameResult?.defaultFrames
                ?.sortedBy { it.order }
                ?.getOrNull(index - 1)
        }

        viewModel.currentState.value = DialogueState(
            count = index,
            localizationService = viewModel.localizationService,
            onComplete = RoundActionCallback(viewModel, round, 0),
            frames = dialogueFrames,
        )
    }
}
