package app.characters.sync;

import app.dialogue.VoiceSet;
import h10.a_2;
import j10.c_2;

public final class SessionSaveContinuation extends c_2 {
    public VoiceSet session;
    public Object result;
    public int label;
    public final CharacterSyncRepository owner;
    public CharacterSyncRepository state;

    public SessionSaveContinuation(CharacterSyncRepository characterSyncRepository, a_2 continuation) {
        super(continuation);
        this.owner = characterSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumption re-enters validateCharacter with a null second argument and this
        // continuation, whose label now has the sign bit set.
        return CharacterSyncRepository.validateCharacter(this.owner, null, this);
    }
}
