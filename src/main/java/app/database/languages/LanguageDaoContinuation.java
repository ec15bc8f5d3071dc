/*
 * Holds the suspended state of a getLanguages call on LanguageRepository; resuming it stores the
 * result, sets the sign bit of label and calls getLanguages again with this same object.
 */
package app.database.languages;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LanguageDaoContinuation extends ContinuationImpl {
    public int label;
    public final LanguageRepository dao;
    public Object result;

    public LanguageDaoContinuation(LanguageRepository languageRepository, Continuation continuation) {
        super(continuation);
        this.dao = languageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.dao.getLanguages(this);
    }
}
