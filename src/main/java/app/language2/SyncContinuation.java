/*
 * Continuation frame for LanguageSaver.saveLanguage. Its fields hold the saver, a LanguageNetwork
 * handle, the last resume value and an integer state word.
 */
package app.language2;

import language.LanguageNetwork;

public final class SyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final LanguageSaver target;
    public LanguageSaver owner;
    public LanguageNetwork syncHandle;
    public Object syncResult;
    public int syncState;

    public SyncContinuation(LanguageSaver target, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value is stored and the sign bit of syncState is set before saveLanguage is
        // re-entered with a null first argument and this frame.
        this.syncResult = obj;
        this.syncState |= Integer.MIN_VALUE;
        return this.target.saveLanguage(null, this);
    }
}
