/*
 * Holds the suspended state of DialogueFrameFactory.buildDialogueLine, where the untyped slots,
 * counters and name keep intermediate values across suspension points.
 */
package app.dialogue5;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MediaLoadContinuation extends ContinuationImpl {
    public Object repository;
    public Object first;
    public Object second;
    public Object third;
    public int index;
    public int count;
    public String name;
    public Object fourth;
    public Object result;
    public int resultFlags;
    public final DialogueFrameFactory owner;
    public MediaLoadContinuation(DialogueFrameFactory owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit so that buildDialogueLine recognises this object as a resumption and
        // continues from label rather than starting again.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.buildDialogueLine(null, null, this);
    }
}
