package services

import app.preferences2.AppSharedPreferencesRepository
import playback.PlaybackSettings

/**
 * Two dependencies that one persona-screen toggle writes to: the app preferences that keep the
 * flag and the playback settings whose own flag follows it. The app builds one for music and one
 * for vibration, from the same two dependencies.
 */
class PersonaStore(
    val appPreferences: AppSharedPreferencesRepository,
    val secondary: PlaybackSettings,
)
