/*
 * Holds the saved progress of SceneVersionChecker.ensureSceneContentCurrent while it is suspended.
 * invokeSuspend stores the delivered value and calls that method again, passing this object.
 */
package app.scene7;

import database.scene.SceneModelDb;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BeginSuspendContinuation extends ContinuationImpl {

    /**
     * Scene model kept across the suspension point so the resumed method still has it.
     */
    public SceneModelDb scene;

    public int state;

    public Object result;

    public int resumeFlags;

    public SceneVersionChecker source;

    public final SceneVersionChecker owner;

    public BeginSuspendContinuation(SceneVersionChecker owner, Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // mark this call as a resumption of the suspended state machine
        this.resumeFlags |= Integer.MIN_VALUE;

        return owner.ensureSceneContentCurrent(0, this);
    }
}
