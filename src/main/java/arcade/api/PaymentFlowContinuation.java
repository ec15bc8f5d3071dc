/*
 * Suspension record for PaymentFlow.start that holds the resumed result and the label between
 * steps.
 */
package arcade.api;

import h10.a_2;
import j10.c_2;
import payment.PaymentFlow;

public final class PaymentFlowContinuation extends c_2 {
    public Object result;
    public int label;
    public final PaymentFlow owner;

    public PaymentFlowContinuation(PaymentFlow paymentFlow, a_2 continuation) {
        super(continuation);
        this.owner = paymentFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, and start is then called again with null arguments and
        // this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.start(null, null, this);
    }
}
