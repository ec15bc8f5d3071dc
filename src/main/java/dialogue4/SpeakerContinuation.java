/*
 * Saved coroutine frame for DialogueBuilder.buildFramePair. Resuming stores the result in
 * rawResult, flags the call and re-enters buildFramePair with null and this object.
 */
package dialogue4;

import app.dialogue5.DialogueFrameFactory;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.db.replay.ArcadeDataDb;

public final class SpeakerContinuation extends ContinuationImpl {
   /**
    * Typed as Object, unlike source; this class never writes owner, voice or speaker.
    */
   public Object owner;
   public Object rawResult;
   public int flags;
   public DialogueFrameFactory voice;
   public final DialogueBuilder source;
   public ArcadeDataDb speaker;

   public SpeakerContinuation(DialogueBuilder source, Continuation completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.rawResult = result;
      // Marks the call as a resumption of the suspended function.
      this.flags |= Integer.MIN_VALUE;
      return this.source.buildFramePair(null, this);
   }
}
