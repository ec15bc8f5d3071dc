package gesture

/**
 * The direction of a drag across the word-search grid (OnDragEvent, WordSearchViewModel.arrow):
 * the three directions the board places its words in.
 */
enum class DragDirection {
    Horizontal,
    Vertical,
    Diagonal,
}
