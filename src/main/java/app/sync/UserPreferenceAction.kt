package app.sync

import app.di2.UiCallbackDispatcher
import app.preferences2.AgeGroup
import app.preferences2.AppSharedPreferencesRepository
import app.preferences2.SettingsToggle
import app.scene.state.SceneStateEvent
import app.ui9.ComposeHelpers

class UserPreferenceAction(
    val repository: AppSharedPreferencesRepository,
    // Selects which preference this instance acts on
    val kind: Int
) {
    /**
     * Kinds 1 and 2 add one to a stored counter, unset counts as 0, so 0 becomes 1; unlisted kinds
     * apply the default scene state.
     */
    fun applyAction() {
        val p = repository.appPreferences
        when (kind) {
            1 -> {
                val next = p.preferences().getInt("log_in_alert_canceled_times", 0) + 1
                ComposeHelpers.submitWithInts(p, next, 12)
            }
            2 -> {
                val next = p.preferences().getInt("subscription_banner_show_times", 0) + 1
                ComposeHelpers.submitWithInts(p, next, 16)
            }
            4 -> p.editPreferences(SceneStateEvent.ALTERNATE)
            8 -> p.editPreferences(UiCallbackDispatcher(3, 408L))
            10 -> p.editPreferences(SettingsToggle(2, true))
            else -> p.editPreferences(SceneStateEvent.DEFAULT)
        }
    }

    fun getStoredValue(): String = repository.storedValue()

    /**
     * Kind 0 reads the login alert flag, 3 tests for an adult age group, others read force
     * restore; absent flags are false.
     */
    fun isEnabled(): Boolean {
        val p = repository.appPreferences
        return when (kind) {
            0 -> p.preferences().getBoolean("SHOULD_SHOW_LOGIN_ALERT", false)
            3 -> repository.ageGroup() == AgeGroup.ADULT
            else -> p.preferences().getBoolean("requires_force_restore", false)
        }
    }
}
