// Moved verbatim out of collectEvents (CollectFlowCoroutine.kt): the when branch for a collected
// arcade card. TypeFastEvents and the view-model members it calls (pushIfFixRedRating,
// setCumulativePoints, setEarnedPoints, onTutorialComplete) exist nowhere in the tree and no code
// sends the event, so this stays out of the build.
package app.typefast

suspend fun collectEventsCardCollectedBranch(viewModel: TypeFastViewModel, state: Any?) {
    when (state) {
            is TypeFastEvents.OnArcadeCardCollected -> {
                viewModel.analyticsService.logEvent(state.event.toAnalyticsEvent())
                viewModel.pushIfFixRedRating(
                    rating = state.rating,
                )
                viewModel.setCumulativePoints(
                    points = state.cumulativePoints,
                )
                viewModel.setEarnedPoints(
                    points = state.points,
                )
                // After a card is collected, the tutorial is marked complete and the attempt count
                // starts again from 0.
                viewModel.onTutorialComplete()
                viewModel.attemptCounter.value = 0
            }
    }
}
