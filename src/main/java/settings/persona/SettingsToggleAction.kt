package settings.persona

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.shared.ui.checkButtonClickSound
import app.sound.SoundPlayer
import com.prinolix.ed.settings.ui.personal.SettingsPersonaViewModel
import m0.c1_2
import m0.h3_2

/**
 * Flips one setting chosen by index: 0 is music, 1 is sound effects, and any other index is
 * vibration.
 */
class SettingsToggleAction(
    private val model: SettingsPersonaViewModel,
    setting: c1_2<Boolean>,
    private val index: Int
) : () -> Unit {
    private val setting: h3_2<Boolean> = setting

    fun toggleSetting() {
        when (this.index) {
            0 -> {
                // The new value is the negation of the current one. The setting itself is not
                // written here, so the preference and the event both get the flipped value.
                val currentSetting = !setting.value
                with(model) {
                    with(personaStore) {
                        appPreferences.setMusicEnabled(currentSetting)
                        secondary.musicPreference = currentSetting
                    }
                    analyticsService.eventService.logEvent(
                        AnalyticsEvent.music_toggled, AnalyticsParam.Enabled to currentSetting.toString()
                    )
                }
            }

            1 -> {
                val currentSetting = !setting.value
                with(model) {
                    with(toolbarOrchestrator) {
                        appPreferences.setSoundEffectsEnabled(currentSetting)
                        tertiary.playSound = currentSetting
                        // Enabling preloads the click sound. Disabling calls unload instead.
                        if (currentSetting) SoundPlayer.preload(
                            currentSound = checkButtonClickSound,
                            context = primary
                        )
                        else SoundPlayer.unload()
                    }
                    // The new value is logged as text, for example "true" after turning sounds on.
                    analyticsService.eventService.logEvent(
                        eventName = AnalyticsEvent.sound_effects_toggled,
                        analyticsParams = *arrayOf(AnalyticsParam.Enabled to currentSetting.toString())
                    )
                }
            }

            else -> {
                val currentSetting = !setting.value
                with(model) {
                    with(personaRepository) {
                        appPreferences.setVibrationEnabled(currentSetting)
                        secondary.vibratePreference = currentSetting
                    }
                    analyticsService.eventService.logEvent(
                        AnalyticsEvent.vibration_toggled, AnalyticsParam.Enabled to currentSetting.toString()
                    )
                }
            }
        }
    }

    /**
     * Being a () -> Unit, this object can be passed wherever a no-argument callback is expected.
     */
    override fun invoke() {
        toggleSetting()
    }
}
