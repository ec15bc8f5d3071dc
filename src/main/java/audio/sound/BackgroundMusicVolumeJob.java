/*
 * Coroutine body that asks SoundPlayer to play through the captured soundManager and context under
 * the background-music volume category. It then completes with Unit without suspending. invoke
 * copies the job through create and runs the copy, so one instance can be launched more than once.
 */
package audio.sound;

import android.content.Context;
import android.media.SoundPool;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import app.sound.SoundPlayer;

import storage.filter.FileSelector;
import storage.filter.SoundVolumeCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackgroundMusicVolumeJob extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Handed to playResource unchanged; create passes the same reference to each copy.
    */
   public final FileSelector soundManager;
   public final Context context;

   public BackgroundMusicVolumeJob(FileSelector soundManager, Context context, Continuation completion) {
      super(2, completion);
      this.soundManager = soundManager;
      this.context = context;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The scope argument is dropped; the copy keeps only soundManager and context.
      return new BackgroundMusicVolumeJob(this.soundManager, this.context, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((BackgroundMusicVolumeJob)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure, before any sound work starts.
      ResultKt.throwOnFailure(result);
      SoundPool pool = SoundPlayer.INSTANCE.getSoundPool();
      SoundVolumeCategory category = SoundVolumeCategory.BackgroundMusicVolume;
      SoundPlayer.INSTANCE.playResource(this.soundManager, this.context, category, false, true);
      return Unit.INSTANCE;
   }
}
