/*
 * Runs as a coroutine body that animates one Animatable to the x offset of an OffsetResult target.
 * invoke makes a fresh copy through create, carrying the same editor and config, and starts it
 * with invokeSuspend. invokeSuspend runs a two-state machine keyed by label: state 0 reads the
 * target and starts animateTo, and state 1 only handles the resume. For example, with offsetX 40
 * the value moves from wherever it is now to 40 over 350 ms.
 */
package button;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Moves the left (x) offset to the config's offsetX; the config must be an OffsetResult.
 */
public final class LeftOffsetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Animatable editor;
   /**
    * This is read only when the body first runs, so a NoOffset config fails there with a
    * ClassCastException rather than here.
    */
   public final LayoutConfig config;
   public int label;

   public LeftOffsetCoroutine(Animatable editor, LayoutConfig config, Continuation completion) {
      super(2, completion);
      this.editor = editor;
      this.config = config;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      // The copy shares editor and config but starts with a fresh label of 0.
      return new LeftOffsetCoroutine(this.editor, this.config, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LeftOffsetCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      switch (this.label) {
         case 0:
            ResultKt.throwOnFailure(result);
            Float target = ((OffsetResult)this.config).offsetX;
            // label becomes 1 before the call, so a suspended animateTo resumes into case 1 and
            // does not animate again.
            this.label = 1;
            // 350 ms with no delay, the same tween as the Kotlin offset animations.
            if (this.editor.animateTo(target, AnimationSpecKt.tween(350, 0, EasingKt.getFastOutSlowInEasing()), this.editor.getVelocity(), null, this) == suspended) {
               // The suspension marker tells the caller to wait; the resume comes back through
               // invokeSuspend.
               return suspended;
            }
            break;
         case 1:
            // Rethrows a failure from the animation, such as cancellation; otherwise the body
            // ends.
            ResultKt.throwOnFailure(result);
            break;
         default:
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      return Unit.INSTANCE;
   }
}
