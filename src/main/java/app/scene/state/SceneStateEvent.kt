package app.scene.state

import android.content.SharedPreferences

/**
 * Editor writes that take no value from the caller (UserPreferenceAction.applyAction): ALTERNATE
 * stamps when the rate alert was shown (read with rate_alert_shown_build by the scene's rate
 * check), DEFAULT clears the force-restore flag that SettingsToggle(2, true) sets.
 */
enum class SceneStateEvent : (SharedPreferences.Editor) -> Unit {
    DEFAULT,
    ALTERNATE;

    override fun invoke(editor: SharedPreferences.Editor) {
        when (this) {
            ALTERNATE -> editor.putLong("rate_alert_shown", System.currentTimeMillis())
            DEFAULT -> editor.putBoolean("requires_force_restore", false)
        }
    }
}
