package app.typeanswer.ui

import localization.StringTable
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Holds what the combo alert needs, and state picks its message.
 */
class ComboAlertState(
    val localizationService: StringTable,
    val state: ComboType,
    val events: MutableSharedFlow<ActionEvent>
)
