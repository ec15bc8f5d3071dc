package status

import app.settings.PreferencesService

// Reaches the status preferences file (STATUS_CACHE_NAME) through its repository.
interface SeasonsStatusHolder {
    val repository: Repository

    interface Repository {
        val preferences: PreferencesService
    }
}
