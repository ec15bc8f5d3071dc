package app.characters.sync;

import app.dialogue.VoiceSet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionSaveContinuation extends ContinuationImpl {
    public VoiceSet session;
    public Object result;
    public int label;
    public final CharacterSyncRepository owner;
    public CharacterSyncRepository state;

    public SessionSaveContinuation(CharacterSyncRepository characterSyncRepository, Continuation continuation) {
        super(continuation);
        this.owner = characterSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumption re-enters validateCharacter with a null character and this
        // continuation, whose label now has the sign bit set.
        return this.owner.validateCharacter(null, this);
    }
}
