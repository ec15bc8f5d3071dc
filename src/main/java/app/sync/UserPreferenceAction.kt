/*
 * Performs one preference operation chosen by kind: applyAction increments counters or writes
 * fixed values and scene-state events, while isEnabled reads back booleans or the age group.
 * getStoredValue returns the language code whatever kind is set. The same kind number selects
 * unrelated branches in each method, so an instance is meant for a single operation.
 */
package app.sync

import app.preferences2.AgeGroup
import app.preferences2.AppSharedPreferencesRepository
import app.preferences2.SettingsToggle
import app.scene.state.SceneStateEvent
import app.ui2.PrefsWriterFunction

class UserPreferenceAction(
    val repository: AppSharedPreferencesRepository,
    // Selects which preference this instance acts on
    val kind: Int
) : data.UserDataRepository {
    fun applyAction() {
        val p = repository.appPreferences
        // Any kind not listed here, including 0 and 3, writes the DEFAULT scene-state event.
        when (kind) {
            1 -> {
                // Reads, increments and writes back: a stored count of 2 becomes 3 and goes to
                // PrefsWriterFunction with selector 12, and an unset count starts at 0, giving 1.
                val next = p.preferences().getInt("log_in_alert_canceled_times", 0) + 1
                p.editPreferences { PrefsWriterFunction(next, 12).invoke(it) }
            }
            2 -> {
                // Same read-increment-write on the banner count, passed with selector 16.
                val next = p.preferences().getInt("subscription_banner_show_times", 0) + 1
                p.editPreferences { PrefsWriterFunction(next, 16).invoke(it) }
            }
            4 -> p.editPreferences(SceneStateEvent.ALTERNATE)
            // This build's version code, read back as rate_alert_shown_build.
            8 -> p.editPreferences { it.putLong("rate_alert_shown_build", 408L) }
            // Applies SettingsToggle with selector 2 set to true.
            10 -> p.editPreferences { SettingsToggle(2, true).invoke(it) }
            else -> p.editPreferences(SceneStateEvent.DEFAULT)
        }
    }

    /** The selected app language (lcid), or null before one is chosen. */
    fun getStoredValue(): String? = repository.getLanguageCode()

    fun isEnabled(): Boolean {
        val p = repository.appPreferences
        return when (kind) {
            // Every kind except 0 and 3 falls through to requires_force_restore, which defaults to
            // false.
            0 -> p.preferences().getBoolean("SHOULD_SHOW_LOGIN_ALERT", false)
            3 -> repository.ageGroup() == AgeGroup.ADULT
            else -> p.preferences().getBoolean("requires_force_restore", false)
        }
    }
}
