package app.typefast

suspend fun collectEvents(viewModel: TypeFastViewModel) {
    // This suspends for as long as eventChannel keeps emitting.
    viewModel.eventChannel.collect { state ->
        // The card-collected branch names an event type and view-model members that exist nowhere
        // in the tree and that nothing sends: it waits in CollectFlowCoroutineUnusedBranch.kt.
        when (state) {
            is AlertEvents -> {
                viewModel.appForegroundService.alerts.tryEmit(state.standardAlert)
            }
        }
    }
}
