package app.pronunciation.ui

import alert.AppForegroundService
import app.typefast.BaseViewModel
import app.practice.DispatchLambda
import localization.StringTable

/**
 * Holds the services and the value callback that the pronunciation button content and callbacks
 * read.
 */
class StatusViewModel(
    appForegroundService: AppForegroundService,
    localizationService: StringTable,
    onValueChanged: DispatchLambda,
) : BaseViewModel() {
    val appForegroundService: AppForegroundService = appForegroundService
    val localizationService: StringTable = localizationService
    /**
     * DispatchLambda must be assignable to (Boolean) -> Unit.
     */
    val onValueChanged: (Boolean) -> Unit = { onValueChanged(it) }
}
