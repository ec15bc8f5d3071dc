package profilestats

import app.flow.StatusSync
import app.settings.PreferencesService
import status.SeasonsStatusHolder

/**
 * Reaches the status preferences file (STATUS_CACHE_NAME) through the preferences [statusSync]
 * writes its auto status flags to.
 */
class ProfileStatsMapper(val statusSync: StatusSync) : SeasonsStatusHolder {
    override val repository: SeasonsStatusHolder.Repository = object : SeasonsStatusHolder.Repository {
        override val preferences: PreferencesService
            get() = statusSync.statusSharedPreferencesRepository.appSharedPreferencesService
    }
}
