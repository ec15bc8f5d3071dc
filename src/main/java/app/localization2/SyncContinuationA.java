/*
 * Keeps no locals across suspension, only the awaited value in $result and the resume point in
 * label.
 */
package app.localization2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of LocalizedNameRepository.getLocalizedName until it resumes.
 */
public final class SyncContinuationA extends ContinuationImpl {
    public Object $result;
    public final /* synthetic */ LocalizedNameRepository this$0;
    public int label;

    public SyncContinuationA(LocalizedNameRepository myRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = myRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.$result = obj;
        // The sign bit flags a resume; getLocalizedName then picks up from the saved label instead
        // of wrapping this continuation anew.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getLocalizedName(null, this);
    }
}
