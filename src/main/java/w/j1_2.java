/*
 * Holds one i3_2 built with d.e_2.K as its default.
 */
package w;

import m0.i3_2;

public abstract class j1_2 {
    public static final i3_2 a;

    static {
        d.e_2 defaultFactory = d.e_2.K;
        a = new i3_2(defaultFactory);
    }
}
