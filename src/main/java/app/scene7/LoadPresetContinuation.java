/*
 * Saves the suspended progress of SceneContentUpdater.updateSceneContent. invokeSuspend stores the
 * delivered value and re-enters that method with itself.
 */
package app.scene7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadPresetContinuation extends ContinuationImpl {

    /**
     * Int local saved before suspending and restored on resumption; it is separate from the resume
     * label in resumeFlags.
     */
    public int state;

    public Object result;

    public int resumeFlags;

    public SceneContentUpdater source;

    public final SceneContentUpdater owner;

    public LoadPresetContinuation(SceneContentUpdater owner, Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // mark this call as a resumption of the suspended state machine
        this.resumeFlags |= Integer.MIN_VALUE;

        return owner.updateSceneContent(null, this);
    }
}
