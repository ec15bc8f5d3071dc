/*
 * Saves the suspended progress of ScenePreloader.cacheAsset. invokeSuspend records the delivered
 * value and re-enters cacheAsset with this continuation.
 */
package app.scene7;

import java.io.InputStream;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OpenStreamContinuation extends ContinuationImpl {

    public Object result;

    public int resumeFlags;

    /**
     * Input stream held across the suspension point so the resumed call can keep working with the
     * same stream.
     */
    public InputStream stream;

    public final ScenePreloader owner;

    public OpenStreamContinuation(ScenePreloader owner, Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // mark this call as a resumption of the suspended state machine
        this.resumeFlags |= Integer.MIN_VALUE;

        return owner.cacheAsset(null, null, null, this);
    }
}
