/*
 * Saves the suspended progress of UnlockedSceneResolver.getUnlockedSceneIds. Once resumed, it
 * re-enters that method with itself so the method can read the delivered value from result.
 */
package app.scene7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchClipContinuation extends ContinuationImpl {

    public Object result;

    public int resumeFlags;

    /**
     * Value saved before suspending and read back after resumption.
     */
    public Object source;

    public final UnlockedSceneResolver owner;

    public FetchClipContinuation(UnlockedSceneResolver owner, Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // mark this call as a resumption of the suspended state machine
        this.resumeFlags |= Integer.MIN_VALUE;

        return owner.getUnlockedSceneIds(this);
    }
}
