package app.prefs

import app.prefsservice.SettingsService

/** The settings repository that app.di.AppModule provides over the settings service. */
class SettingsRepository(val settingsService: SettingsService)
