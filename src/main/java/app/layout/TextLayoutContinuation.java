/*
 * Saves the suspended state of TypingCollector.typeWords: the separator, typing state, collector,
 * text and further object, int and float locals, so typing can continue where it paused.
 */
package app.layout;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TextLayoutContinuation extends ContinuationImpl {
    public Object $result;
    public char $separator;
    public TypingState $state;
    public TypingCollector L$0;
    public CharSequence L$1;
    public Object L$2;
    public int L$3;
    public int I$0;
    public float F$0;
    public int label;
    public final TypingCollector this$0;

    public TextLayoutContinuation(TypingCollector typingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = typingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.$result = obj;
        // The sign bit marks this as a resume, telling typeWords to reuse this object rather than
        // start over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.typeWords(false, this);
    }
}
