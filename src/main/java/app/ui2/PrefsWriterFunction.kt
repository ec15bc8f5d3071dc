/*
 * One Function1 class serves three callbacks selected by vall: invoke dispatches on it, and
 * writeTo maps it to a preference key.
 */
package app.ui2

import android.content.SharedPreferences
import frames.FrameEntry
import kotlin.jvm.internal.Lambda

/**
 * Shared lambda whose behaviour depends on [vall]: 0 subtracts [value] from an index,
 * 2..24 store [value] under a preference key, anything else compares a frame id with [value].
 */
class PrefsWriterFunction(val value: Int, val vall: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * This only stages the value on the editor and leaves committing to the caller. Each vall from
     * 2 to 23 has its own key, while 24, or any other value that reaches here, writes "tutorial
     * state".
     */
    fun writeTo(editor: SharedPreferences.Editor) {
        when (vall) {
            2 -> editor.putInt("adventure_content_loading_status", value)
            3 -> editor.putInt("adventure_content_version", value)
            4 -> editor.putInt("interstitial_show_times", value)
            5 -> editor.putInt("current_app_version_on_localization_update", value)
            6 -> editor.putInt("background_music_version", value)
            7 -> editor.putInt("current_caracter_version", value)
            8 -> editor.putInt("characters_loading_status", value)
            9 -> editor.putInt("languages_downloaded_status", value)
            10 -> editor.putInt("current_languages_list_version", value)
            11 -> editor.putInt("current_localization_version", value)
            12 -> editor.putInt("log_in_alert_canceled_times", value)
            13 -> editor.putInt("music_loading_status", value)
            14 -> editor.putInt("remote_last_locked_scene", value)
            15 -> editor.putInt("scene_content_force_update_version", value)
            16 -> editor.putInt("subscription_banner_show_times", value)
            17 -> editor.putInt("LAST_UNSUPPORTED_LOCALIZATION_SCENE_ID", value)
            18 -> editor.putInt("user_coppa_type", value)
            19 -> editor.putInt("USER_ID", value)
            20 -> editor.putInt("type_fast_json_version", value)
            21 -> editor.putInt("notification_index", value)
            22 -> editor.putInt("STATUS_LOADING_STATUS", value)
            23 -> editor.putInt("CURRENT_STATUS_VERSION", value)
            else -> editor.putInt("tutorial state", value)
        }
    }

    /**
     * Arguments are cast by mode, so a wrong type throws ClassCastException. Mode 0 returns an
     * Int, so index 7 with value 3 gives 4. Modes 2 to 24 return Unit. Mode 1 and every value
     * outside 0..24 return a Boolean frame id match.
     */
    override fun invoke(p1: Any?): Any? {
        return when (vall) {
            0 -> (p1 as IndexedEntry).index - value
            in 2..24 -> {
                writeTo(p1 as SharedPreferences.Editor)
                Unit
            }
            else -> (p1 as FrameEntry).frame.id == value
        }
    }
}
