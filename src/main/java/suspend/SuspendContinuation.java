/*
 * Keeps the suspended state of buildSceneFrames between resumptions; invokeSuspend stores the
 * resumed value and re-enters buildSceneFrames with false and itself.
 */
package suspend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
  public final BuildSceneFramesContinuation owner;
  public BuildSceneFramesContinuation state;
  public Object result;
  public int flags;

  public SuspendContinuation(BuildSceneFramesContinuation owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit of flags marks this call as a resumption.
    this.flags |= Integer.MIN_VALUE;
    return this.owner.buildSceneFrames(false, this);
  }
}
