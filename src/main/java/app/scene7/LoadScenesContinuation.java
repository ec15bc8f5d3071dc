/*
 * Saves the suspended progress of SceneContentResolver.loadSceneContents. On resumption it calls
 * that method again with itself, with the delivered value in result.
 */
package app.scene7;

import com.prinolix.ed.domain.model.scene.SceneContent;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadScenesContinuation extends ContinuationImpl {

    /**
     * Both arrays and the index survive the suspension, so a resumed call carries on at the same
     * array position.
     */
    public SceneContent[] scenesCopy;

    public SceneContent[] scenes;

    public int index;

    public Object result;

    public int resumeFlags;

    public Object source;

    public final SceneContentResolver owner;

    public LoadScenesContinuation(SceneContentResolver owner, Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // mark this call as a resumption of the suspended state machine
        this.resumeFlags |= Integer.MIN_VALUE;

        return owner.loadSceneContents(this);
    }
}
