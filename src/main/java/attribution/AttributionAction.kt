package attribution

import app.preferences2.AppSharedPreferencesRepository
import com.prinolix.ed.domain.usecases.appsFlyer.InitAppsFlyerImpl
import pairs.DependencyPair

/**
 * The attribution step of the app's start: the stored preferences, the AppsFlyer starter and the
 * measurement pair (logger and session reader). [kind] selects the step (the home screen has 0 and 1).
 */
class AttributionAction(
    val preferences: AppSharedPreferencesRepository,
    val initAppsFlyer: InitAppsFlyerImpl,
    val measurement: DependencyPair,
    val kind: Int,
)
