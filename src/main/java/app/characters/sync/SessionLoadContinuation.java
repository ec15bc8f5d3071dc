package app.characters.sync;

import h10.a_2;
import j10.c_2;

public final class SessionLoadContinuation extends c_2 {
    public Object result;
    public int label;
    public final CharacterSyncRepository owner;
    public CharacterSyncRepository state;

    public SessionLoadContinuation(CharacterSyncRepository characterSyncRepository, a_2 continuation) {
        super(continuation);
        this.owner = characterSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags a resumption in the sign bit, then re-enters loadCharacterList with this
        // continuation holding the result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadCharacterList(this);
    }
}
