package app.pelnefen

import app.preferences2.AgeCategory
import app.preferences2.AppSharedPreferencesRepository
import com.google.android.gms.internal.measurement.m3_2
import com.prinolix.ed.domain.usecases.appsFlyer.InitAppsFlyerImpl

internal class AgeCategorySaver(
    private val appSharedPreferencesRepository: AppSharedPreferencesRepository,
    private val initAppsFlyer: InitAppsFlyerImpl,
    private val tracker: m3_2,
    private val kind: Int
) {
    fun applyCategory() {
        // Kind 0 saves ADULT and any other kind saves CHILD. Both branches then initialise
        // AppsFlyer and call the tracker, always after saving.
        if (kind == 0) {
            appSharedPreferencesRepository.saveAgeCategory(AgeCategory.ADULT)
            initAppsFlyer.init()
            tracker.g()
        } else {
            appSharedPreferencesRepository.saveAgeCategory(AgeCategory.CHILD)
            initAppsFlyer.init()
            tracker.g()
        }
    }
}
