package app.quiz.exit

import localization.StringTable

/**
 * Asks whether to leave a timed practice of chapter chapterId; onConfirm runs when the player
 * leaves.
 */
class ExitConfirmationViewModel(
    val localizationService: StringTable,
    val chapterId: Int,
    val onConfirm: () -> Unit,
)
