/*
 * Concrete subclass of e_2 that passes all its arguments straight through.
 */
package w;

import kotlin.jvm.functions.Function0;

public final class c0_2 extends e_2 {
    public c0_2(boolean enabled, z.n_2 interactionSource, Function0 onClick, a_2 keyState) {
        super(enabled, interactionSource, onClick, keyState);
    }
}
