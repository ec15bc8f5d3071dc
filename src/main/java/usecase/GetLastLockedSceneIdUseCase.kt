package usecase

import app.preferences2.AppSharedPreferencesRepository
import app.sync.PreferenceIntFlag

/** The last locked scene the server reported ("remote_last_locked_scene"), -1 when none is stored. */
class GetLastLockedSceneIdUseCase(private val appSharedPreferencesRepository: AppSharedPreferencesRepository) {
    fun getCount(): Int = PreferenceIntFlag(appSharedPreferencesRepository, 1).readCount()
}
