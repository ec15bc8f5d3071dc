/*
 * Keeps the paused state of CharacterCardMapper.mapCharacter: two ints, a mapper, a step label and
 * the last result. When resumed, it calls that method again on the same target.
 */
package app.character;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class RetryContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public CharacterCardMapper L$0;
    public int label;
    public Object result;
    public final CharacterCardMapper target;

    public RetryContinuation(CharacterCardMapper target, Continuation frame) {
        super(frame);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label and leaves its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        // The three int arguments go in as 0, and the values this object saved stay in I$0, I$1
        // and L$0.
        return target.mapCharacter(0, 0, 0, this);
    }
}
