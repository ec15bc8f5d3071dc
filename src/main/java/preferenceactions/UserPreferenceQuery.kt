package preferenceactions

import app.preferences2.AppSharedPreferencesRepository
import repository.AppStateRepository

/** Reads one stored preference from [repository]; [kind] selects which. The profile holds one as its app state. */
class UserPreferenceQuery(val repository: AppSharedPreferencesRepository, val kind: Int) : AppStateRepository
