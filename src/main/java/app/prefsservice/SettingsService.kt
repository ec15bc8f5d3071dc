package app.prefsservice

/** The settings service that app.di.AppModule's settings repository is built over. */
class SettingsService
