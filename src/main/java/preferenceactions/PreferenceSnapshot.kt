package preferenceactions

import app.preferences2.AppSharedPreferencesRepository

/** The stored preferences as a screen reads them at once, over [repository]. */
class PreferenceSnapshot(val repository: AppSharedPreferencesRepository)
