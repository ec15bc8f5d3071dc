package gesture

suspend fun runProgress(viewModel: WordSearchViewModel, amount: Int) {
    // Forwards amount unchanged; no clamping or range check happens here.
    // The slow, medium and fast steps open the third, second and first parts, so this step opens
    // the fourth, as the theory hologram does.
    viewModel.animator.expandFourth(amount)
}
