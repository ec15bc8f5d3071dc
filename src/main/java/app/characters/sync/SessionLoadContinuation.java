/*
 * Suspension record for CharacterSyncRepository.loadCharacterList, which keeps the resumed result,
 * the label and a saved repository reference between suspensions.
 */
package app.characters.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CharacterSyncRepository owner;
    public CharacterSyncRepository state;

    public SessionLoadContinuation(CharacterSyncRepository characterSyncRepository, Continuation continuation) {
        super(continuation);
        this.owner = characterSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit before loadCharacterList is re-entered with this object marks the
        // call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadCharacterList(this);
    }
}
