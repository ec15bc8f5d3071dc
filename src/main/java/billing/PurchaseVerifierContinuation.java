/*
 * Resumption frame for PurchaseVerifier.postPurchase. On resume it saves the result, sets label's
 * sign bit, and re-enters postPurchase with a null first argument and this frame.
 */
package billing;

public final class PurchaseVerifierContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PurchaseVerifier outer;
    public Object result;
    public int label;
    public PurchaseVerifierContinuation(PurchaseVerifier outer, kotlin.coroutines.Continuation c) { super(c); this.outer = outer; }
    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return outer.postPurchase(null, this);
    }
}
