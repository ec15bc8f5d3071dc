/*
 * Turns a kind code and an enabled flag, both fixed at construction, into one of three actions
 * behind a single one-argument function. invoke casts its argument to the type that kind needs and
 * passes it on. Preference editors get a boolean under a key chosen by kind, contexts get a new
 * image view, and graphics layers get a rotation. Because of the casts, a target of the wrong type
 * for the kind throws ClassCastException.
 */
package app.preferences2

import android.content.Context
import android.content.SharedPreferences
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.graphics.GraphicsLayerScope

// Shared implementation of several one-argument callbacks; [kind] selects whether a preference flag is
// written, an icon view is created or a layer is rotated.
class SettingsToggle(val kind: Int, val enabled: Boolean) : (Any?) -> Any? {
    /**
     * Kinds 0 to 9 write a preference, 10 and 11 build an icon, 12 and 13 rotate a layer, and
     * every other value, negatives included, falls through to createIcon. For example, kind 4 with
     * an editor stores SHOULD_PLAY_SOUND. The result is the new view for icon kinds and Unit for
     * the others.
     */
    override fun invoke(target: Any?): Any? = when (kind) {
        0 -> saveFlag(target as SharedPreferences.Editor)
        1 -> saveFlag(target as SharedPreferences.Editor)
        2 -> saveFlag(target as SharedPreferences.Editor)
        3 -> saveFlag(target as SharedPreferences.Editor)
        4 -> saveFlag(target as SharedPreferences.Editor)
        5 -> saveFlag(target as SharedPreferences.Editor)
        6 -> saveFlag(target as SharedPreferences.Editor)
        7 -> saveFlag(target as SharedPreferences.Editor)
        8 -> saveFlag(target as SharedPreferences.Editor)
        9 -> saveFlag(target as SharedPreferences.Editor)
        10 -> createIcon(target as Context)
        11 -> createIcon(target as Context)
        12 -> rotateLayer(target as GraphicsLayerScope)
        13 -> rotateLayer(target as GraphicsLayerScope)
        else -> createIcon(target as Context)
    }

    /**
     * Only stores the value in the editor, so nothing is persisted until the caller commits or
     * applies that editor. Any kind outside 0 to 8, including 9, writes
     * energy_spend_notification_shown.
     */
    fun saveFlag(editor: SharedPreferences.Editor) {
        when (kind) {
            0 -> editor.putBoolean("LOCALIZATION_ALERT_SHOWN", enabled)
            1 -> editor.putBoolean("SHOULD_SHOW_LOGIN_ALERT", enabled)
            2 -> editor.putBoolean("requires_force_restore", enabled)
            3 -> editor.putBoolean("should_play_background_music", enabled)
            4 -> editor.putBoolean("SHOULD_PLAY_SOUND", enabled)
            5 -> editor.putBoolean("SHOULD_VIBRATE", enabled)
            6 -> editor.putBoolean("adventure_opened_analytics_event_sent", enabled)
            7 -> editor.putBoolean("AUTO_STATUS_IMAGE", enabled)
            8 -> editor.putBoolean("AUTO_STATUS_NAME", enabled)
            else -> editor.putBoolean("energy_spend_notification_shown", enabled)
        }
    }

    /**
     * Each icon kind has a pair of resource ids, and enabled picks the first of the pair. Kind 11
     * with enabled false uses the second id of its pair, and kinds other than 10 and 11 share the
     * last pair.
     */
    fun createIcon(context: Context): AppCompatImageView {
        val resId = when (kind) {
            10 -> if (enabled) 2131230919 else 2131230918
            11 -> if (enabled) 2131230924 else 2131230923
            else -> if (enabled) 2131230946 else 2131230945
        }
        return AppCompatImageView(context, null).apply {
            setImageResource(resId)
            // FIT_XY stretches the drawable to the view's bounds without keeping its aspect ratio.
            scaleType = ImageView.ScaleType.FIT_XY
        }
    }

    // Turns the layer by 180 degrees when enabled.
    fun rotateLayer(target: GraphicsLayerScope) {
        target.rotationZ = if (enabled) 180f else 0f
    }
}
