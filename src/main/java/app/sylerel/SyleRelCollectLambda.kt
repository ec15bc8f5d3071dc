package app.sylerel

import app.theory.OnWordPersonalStateChangedRequired
import image.sylerel.BuildSceneFramesContinuation
import image.sylerel.OnAddToPersonalRequired

/**
 * Handles the events of the word card: a request to add the word to or remove it from the
 * personal words goes on to the theory screen's flow, which applies it and then runs the card's
 * success action.
 */
class SyleRelCollectLambda(
    private val viewModel: SyleRelViewModel
) : suspend (BuildSceneFramesContinuation) -> Unit {
    override suspend fun invoke(event: BuildSceneFramesContinuation) {
        if (event is OnAddToPersonalRequired) {
            viewModel.eventFlow.emit(
                OnWordPersonalStateChangedRequired(event.data, event.onSuccessAction, event.isPersonal)
            )
        }
    }
}
