/*
 * Reads the three playback switches from the app's SharedPreferences into MutableStateFlows, then
 * copies each flow's starting value into the matching PlaybackSettings delegate, so both begin
 * with the stored choices. The keys are read exactly as spelled: background music in lower case
 * and the other two in upper case. A missing key counts as true.
 */
package playback;

import android.content.SharedPreferences;

import app.cache.AppPreferences;

import app.preferences2.AppSharedPreferencesRepository;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.reflect.KProperty;

public final class PlaybackSettingsLoader {
   public final MutableStateFlow backgroundMusic;
   public final MutableStateFlow playSound;
   public final MutableStateFlow vibrate;

   public PlaybackSettingsLoader(AppSharedPreferencesRepository settingsRepository) {
      super();
      AppPreferences appPreferences = settingsRepository.getAppPreferences();
      SharedPreferences preferences = appPreferences.preferences();
      this.backgroundMusic = StateFlowKt.MutableStateFlow(preferences.getBoolean("should_play_background_music", true));
      this.playSound = StateFlowKt.MutableStateFlow(appPreferences.preferences().getBoolean("SHOULD_PLAY_SOUND", true));
      this.vibrate = StateFlowKt.MutableStateFlow(appPreferences.preferences().getBoolean("SHOULD_VIBRATE", true));
      // Each value goes to the delegate slot that matches the PlaybackSettings order: 0 for sound,
      // 1 for background music and 2 for vibration. The copy happens only once, here in the
      // constructor.
      KProperty[] propertyRefs = PlaybackSettings.shouldPlayPropertyRefs;
      boolean shouldPlaySound = (Boolean)this.playSound.getValue();
      PlaybackSettings.soundPreference.setValue(PlaybackSettings.INSTANCE, propertyRefs[0], shouldPlaySound);
      boolean shouldPlayBackgroundMusic = (Boolean)this.backgroundMusic.getValue();
      PlaybackSettings.musicPreference.setValue(PlaybackSettings.INSTANCE, propertyRefs[1], shouldPlayBackgroundMusic);
      boolean shouldVibrate = (Boolean)this.vibrate.getValue();
      PlaybackSettings.vibratePreference.setValue(PlaybackSettings.INSTANCE, propertyRefs[2], shouldVibrate);
   }
}
