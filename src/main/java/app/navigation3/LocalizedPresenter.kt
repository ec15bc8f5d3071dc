/*
 * Presenter built from the alert parameters, holding Compose state that starts as the alert's
 * current name.
 */
package app.navigation3

import alert2.ChangeNameAlert
import androidx.compose.runtime.mutableStateOf
import localization.StringTable
import presenter.BasePresenter

class LocalizedPresenter(
	val params: ChangeNameAlert,
	val localizationService: StringTable
) : BasePresenter(params) {

	val localizedState = mutableStateOf(params.currentName)
}
