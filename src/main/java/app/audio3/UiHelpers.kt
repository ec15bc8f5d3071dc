package app.audio3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.cache.AppPreferences
import gesture.WordSearchViewModel
import localization.LocalizationKey
import app.sound.SoundPlayer
import sound.SoundEffect
import storage.filter.SoundVolumeCategory

/**
 * Helpers the screens share. The view models hold the app preferences as their sound "use case":
 * they carry the application context SoundPlayer loads with.
 */
object UiHelpers {
    /** The word-search board's pause overlay: the board dimmed under the localized "paused". */
    @Composable
    fun Overlay(viewModel: WordSearchViewModel) {
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)), contentAlignment = Alignment.Center) {
            Text(viewModel.localizationService.getString(LocalizationKey.paused), color = Color.White)
        }
    }

    /**
     * Plays one effect on its volume channel; nothing plays while sounds are off in
     * PlaybackSettings.
     */
    @JvmStatic
    fun playSoundEffect(
        playSoundUseCase: AppPreferences,
        soundEffect: SoundEffect,
        volume: SoundVolumeCategory = SoundVolumeCategory.SoundEffectVolume,
    ) {
        SoundPlayer.playResource(soundEffect.id, playSoundUseCase.context, volume)
    }
}
