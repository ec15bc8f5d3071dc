/*
 * Reads one of two stored integer preferences, chosen by kind, and writes a boolean setting
 * through SettingsToggle.
 */
package app.sync

import app.preferences2.AppSharedPreferencesRepository
import app.preferences2.SettingsToggle
import app.usecase.PreferenceUseCase

class PreferenceIntFlag(
    val appSharedPreferencesRepository: AppSharedPreferencesRepository,
    // Selects which preference value this instance reads
    val kind: Int
) : PreferenceUseCase {
    fun readCount(): Int {
        return when (kind) {
            // kind 0 reads the alert-cancel count with default 0; any other kind reads the last
            // locked scene, giving -1 when unset.
            0 -> appSharedPreferencesRepository.appPreferences.preferences().getInt("log_in_alert_canceled_times", 0)
            else -> appSharedPreferencesRepository.appPreferences.preferences().getInt("remote_last_locked_scene", -1)
        }
    }

    fun setFlag(flag: Boolean) {
        appSharedPreferencesRepository.appPreferences.editPreferences {
            // setFlag ignores kind and always applies SettingsToggle with selector 1 inside the
            // edit block.
            SettingsToggle(1, flag)(it)
        }
    }
}
