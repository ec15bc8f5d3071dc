/*
 * Saves the suspended progress of SceneFrameBuilder.buildSceneFrames. On resumption it passes
 * itself back to that method, with the delivered value in result.
 */
package app.scene7;

import app.scene.QuizScene;
import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IterateClipsContinuation extends ContinuationImpl {

    /**
     * The collection, its iterator and the current clip are saved together, so a resumed call
     * continues from the same iterator position and clip.
     */
    public Collection clips;

    public Iterator iterator;

    public QuizScene clip;

    public Object result;

    public int resumeFlags;

    public SceneFrameBuilder source;

    public final SceneFrameBuilder owner;

    public IterateClipsContinuation(SceneFrameBuilder owner, Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // mark this call as a resumption of the suspended state machine
        this.resumeFlags |= Integer.MIN_VALUE;

        return owner.buildSceneFrames(0, this);
    }
}
