/*
 * Saves the suspended progress of SceneLoader.loadScene. invokeSuspend stores the delivered value
 * in resultValue, marks resumeFlags2 and re-enters loadScene with itself.
 */
package app.scene7;

import app.quiz.filter.SceneContentBuilder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlayEmotionContinuation extends ContinuationImpl {

    public Object localState;

    public Object result;

    public SceneContentBuilder player;

    /**
     * Int saved across the suspension; the resume label is resumeFlags2, not this field.
     */
    public int resumeFlags;

    /**
     * Flag kept across the suspension for the resumed call.
     */
    public boolean muted;

    public Object resultValue;

    public int resumeFlags2;

    public Object source;

    public final SceneLoader owner;

    public PlayEmotionContinuation(SceneLoader owner, Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.resultValue = result;
        // mark this call as a resumption of the suspended state machine
        this.resumeFlags2 |= Integer.MIN_VALUE;

        return owner.loadScene(0, false, this);
    }
}
