package app.quiz.popup

import localization.StringTable
import popups.PopupType

/**
 * A practice popup of the given type with its text; onAction runs when its button is pressed.
 */
class PopupViewModel(
    val localizationService: StringTable,
    val type: PopupType,
    val text: String,
    val onAction: () -> Unit,
)
