/*
 * Result screen state: string table, result type, passed-count text and a Function0 action.
 */
package quiz.result.ui

import app.quiz.frames.PracticeActionLambda
import localization.StringTable

class ResultUiState(
    val localizationService: StringTable,
    val resultType: ResultType,
    val correctPassedCount: String,
    onAction: PracticeActionLambda
) {
    val onAction: Function0<*> = onAction
}
