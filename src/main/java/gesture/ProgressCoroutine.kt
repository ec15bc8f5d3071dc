package gesture

suspend fun runProgress(viewModel: WordSearchViewModel, amount: Int) {
    // Forwards amount unchanged; no clamping or range check happens here.
    viewModel.animator.fadeState(amount)
}
