package app.pip

/**
 * Screen edge the picture-in-picture window snaps to or shows its action at.
 */
enum class ChapterCompletionStatus {
    LEFT,
    RIGHT,
}
