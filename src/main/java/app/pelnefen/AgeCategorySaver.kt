package app.pelnefen

import app.preferences2.AgeCategory
import app.preferences2.AppSharedPreferencesRepository
import pairs.DependencyPair
import com.prinolix.ed.domain.usecases.appsFlyer.InitAppsFlyerImpl

class AgeCategorySaver(
    private val appSharedPreferencesRepository: AppSharedPreferencesRepository,
    private val initAppsFlyer: InitAppsFlyerImpl,
    private val tracker: DependencyPair,
    private val kind: Int
) {
    fun applyCategory() {
        // Kind 0 saves ADULT and any other kind saves CHILD. Both branches then initialise
        // AppsFlyer for the saved category, always after saving.
        if (kind == 0) {
            appSharedPreferencesRepository.saveAgeCategory(AgeCategory.ADULT)
            initAppsFlyer.initForCategory()
            // tracker.g(): the measurement pair's operation is not in the sources; nothing runs here.
        } else {
            appSharedPreferencesRepository.saveAgeCategory(AgeCategory.CHILD)
            initAppsFlyer.initForCategory()
            // tracker.g(): the measurement pair's operation is not in the sources; nothing runs here.
        }
    }
}
