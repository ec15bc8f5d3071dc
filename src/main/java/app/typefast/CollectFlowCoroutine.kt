package app.typefast

suspend fun collectEvents(viewModel: TypeFastViewModel) {
    // This suspends for as long as eventChannel keeps emitting.
    viewModel.eventChannel.collect { state ->
        when (state) {
            is AlertEvents -> {
                viewModel.appForegroundService.alerts.tryEmit(state.standardAlert)
            }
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
}
