/*
 * Singleton that exposes the sound, background music and vibration switches as booleans. Each
 * switch is stored in its own BooleanObservableProperty, created with true as its starting value.
 * Every getter and setter passes this object and the KProperty at a fixed slot of
 * shouldPlayPropertyRefs to its delegate, so reads and writes go through the delegate rather than
 * through a field. PlaybackSettingsLoader writes the stored values into the three delegates.
 */
package playback;

import app.sampling.BooleanObservableProperty;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

public final class PlaybackSettings {
   public static final PlaybackSettings INSTANCE = new PlaybackSettings();
   public static final BooleanObservableProperty musicPreference;
   public static final BooleanObservableProperty soundPreference;
   public static final BooleanObservableProperty vibratePreference;
   public static final KProperty[] shouldPlayPropertyRefs;

   static {
      // The slots are 0 for sound, 1 for background music and 2 for vibration. The accessors below
      // and PlaybackSettingsLoader rely on these positions, so reordering the array would hand a
      // delegate the wrong property.
      shouldPlayPropertyRefs = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(PlaybackSettings.class, "shouldPlaySound", "getShouldPlaySound()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(PlaybackSettings.class, "shouldPlayBackgroundMusic", "getShouldPlayBackgroundMusic()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(PlaybackSettings.class, "shouldVibrate", "getShouldVibrate()Z", 0))};
      Boolean enabledByDefault = true;
      soundPreference = new BooleanObservableProperty(enabledByDefault, 1);
      musicPreference = new BooleanObservableProperty(enabledByDefault, 2);
      vibratePreference = new BooleanObservableProperty(enabledByDefault, 3);
   }

   public final boolean getShouldPlaySound() {
      // The delegate returns Object, and the Boolean cast then unboxes it, so a null value would
      // throw a NullPointerException.
      return (Boolean)soundPreference.getValue(this, shouldPlayPropertyRefs[0]);
   }

   public final boolean getShouldPlayBackgroundMusic() {
      return (Boolean)musicPreference.getValue(this, shouldPlayPropertyRefs[1]);
   }

   public final void setShouldPlayBackgroundMusic(boolean value) {
      musicPreference.setValue(this, shouldPlayPropertyRefs[1], value);
   }

   public final boolean getShouldVibrate() {
      return (Boolean)vibratePreference.getValue(this, shouldPlayPropertyRefs[2]);
   }

   public final void setShouldVibrate(boolean value) {
      vibratePreference.setValue(this, shouldPlayPropertyRefs[2], value);
   }

   public final void setShouldPlaySound(boolean value) {
      soundPreference.setValue(this, shouldPlayPropertyRefs[0], value);
   }
}
