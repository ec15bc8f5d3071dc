/*
 * Saved coroutine frame for DialogueBuilder.buildDetails, with slots for strings, dialogue frames
 * and a result state. On resumption it records the result, flags the call and calls buildDetails
 * again with null and itself.
 */
package dialogue4;

import arcade2.ArcadeDialogueFrame;

import com.prinolix.ed.domain.model.scene.frame.DefaultDialogueFrame;

import game.GameType;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.db.replay.ArcadeDataDb;

public final class FrameSuspendContinuation extends ContinuationImpl {
   public Object result;
   public int flags;
   /**
    * Only result and flags are written by this class; every other slot is left for buildDetails to
    * fill.
    */
   public ArcadeDataDb sceneFrame;
   public GameType practiceState;
   public DialogueBuilder owner;
   public final DialogueBuilder source;
   public String speakerName;
   public String title;
   public String subtitle;
   public String dialogueText;
   public DefaultDialogueFrame dialogueFrame;
   public DefaultDialogueFrame nextFrame;
   public ArcadeDialogueFrame resultState;

   public FrameSuspendContinuation(DialogueBuilder source, Continuation completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption of the suspended function.
      this.flags |= Integer.MIN_VALUE;
      return this.source.buildDetails(null, this);
   }
}
