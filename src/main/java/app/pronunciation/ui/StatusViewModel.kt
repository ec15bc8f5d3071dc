/*
 * Holds the foreground-service and string-table dependencies for the pronunciation status UI, plus
 * the callback that BooleanCallbackLambda calls with true or false.
 */
package app.pronunciation.ui

import alert.AppForegroundService
import app.typefast.BaseViewModel
import localization.StringTable

class StatusViewModel(
    appForegroundService: AppForegroundService,
    localizationService: StringTable,
    onValueChanged: (Boolean) -> Unit,
) : BaseViewModel() {
    val appForegroundService: AppForegroundService = appForegroundService
    val localizationService: StringTable = localizationService
    /**
     * Forwards each value to the callback given at construction.
     */
    val onValueChanged: (Boolean) -> Unit = { onValueChanged(it) }
}
