/*
 * Bundles the string table, energy amount and action callback for an energy notification.
 */
package energy3

import app.quiz.frames.PracticeActionLambda
import localization.StringTable

class EnergyNotificationData(
    val localizationService: StringTable,
    val energyAmount: Int,
    onAction: PracticeActionLambda
) {
    val onAction: () -> Unit = onAction
}
