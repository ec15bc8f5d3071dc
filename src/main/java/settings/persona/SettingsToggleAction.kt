/*
 * Acts as a click callback that flips one audio or haptic setting, chosen by index, and logs the
 * change. Each branch negates the current value, saves it to preferences, sets a runtime flag and
 * logs an event whose Enabled parameter is the new value as text. The setting is only read here,
 * so its own state is changed elsewhere.
 */
package settings.persona

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.shared.ui.checkButtonClickSound
import app.sound.SoundPlayer
import com.prinolix.ed.settings.ui.personal.SettingsPersonaViewModel
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.preferences2.AppSharedPreferencesRepository
import playback.PlaybackSettingsLoader

class SettingsToggleAction(
    private val model: SettingsPersonaViewModel,
    setting: MutableState<Boolean>,
    private val index: Int
) : () -> Unit {
    private val setting: State<Boolean> = setting

    fun toggleSetting() {
        when (this.index) {
            // Index 0 is music, 1 is sound effects and any other index is vibration.
            0 -> {
                // With the setting true, currentSetting is false and the event logs Enabled as
                // "false".
                val currentSetting = !setting.value
                with(model) {
                    with(personaStore) {
                        appPreferences.setMusicEnabled(currentSetting)
                        secondary.shouldPlayBackgroundMusic = currentSetting
                    }
                    analyticsService.eventService.log(
                        AnalyticsEvent.music_toggled, AnalyticsParam.Enabled to currentSetting.toString()
                    )
                }
            }

            1 -> {
                val currentSetting = !setting.value
                with(model) {
                    // languagePreferences is used as a triple whose parts are cast to a context,
                    // the preferences repository and the playback loader.
                    with(languagePreferences) {
                        (second as AppSharedPreferencesRepository).setSoundEffectsEnabled(currentSetting)
                        (third as PlaybackSettingsLoader).playSound.value = currentSetting
                        // The click sound is preloaded only while effects are on and unloaded when
                        // they go off.
                        if (currentSetting) SoundPlayer.preload(
                            key = checkButtonClickSound,
                            context = first as Context
                        )
                        else SoundPlayer.unload(checkButtonClickSound)
                    }
                    analyticsService.eventService.log(
                        AnalyticsEvent.sound_effects_toggled,
                        *arrayOf(AnalyticsParam.Enabled to currentSetting.toString())
                    )
                }
            }

            else -> {
                val currentSetting = !setting.value
                with(model) {
                    with(personaRepository) {
                        appPreferences.setVibrationEnabled(currentSetting)
                        secondary.shouldVibrate = currentSetting
                    }
                    analyticsService.eventService.log(
                        AnalyticsEvent.vibration_toggled, AnalyticsParam.Enabled to currentSetting.toString()
                    )
                }
            }
        }
    }

    /**
     * Lets the object be passed wherever a () -> Unit is expected.
     */
    override fun invoke() {
        toggleSetting()
    }
}
