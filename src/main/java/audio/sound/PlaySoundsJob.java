/*
 * Coroutine body that preloads each SoundEffect in the captured list through SoundPlayer, in list
 * order. It then completes with Unit without suspending. invoke runs a fresh copy made by create.
 */
package audio.sound;

import android.content.Context;
import android.media.SoundPool;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import app.sound.SoundPlayer;

import sound.SoundEffect;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaySoundsJob extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * A raw List that is read as SoundEffect items. An element of another type throws
    * ClassCastException when the loop reaches it.
    */
   public final List sounds;
   public final Context context;

   public PlaySoundsJob(List sounds, Context context, Continuation completion) {
      super(2, completion);
      this.sounds = sounds;
      this.context = context;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new PlaySoundsJob(this.sounds, this.context, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((PlaySoundsJob)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // An empty list preloads nothing. Duplicates are preloaded again, because nothing here skips
      // repeats.
      for (SoundEffect item : (List<SoundEffect>)this.sounds) {
         SoundPool pool = SoundPlayer.INSTANCE.getSoundPool();
         // Only the effect's id and the context reach preload.
         SoundPlayer.INSTANCE.preload(item.getId(), this.context);
      }
      return Unit.INSTANCE;
   }
}
