/*
 * Holds what the combo alert needs: the string table, the alert type and a practice-event flow.
 */
package app.typeanswer.ui

import app.quiz.combo.ComboAlertType
import app.quiz.combo.PracticeEvent
import localization.StringTable
import kotlinx.coroutines.flow.MutableSharedFlow

class ComboAlertState(
    val localizationService: StringTable,
    val state: ComboAlertType,
    val events: MutableSharedFlow<PracticeEvent>
)
