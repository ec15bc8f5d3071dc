/*
 * Holds b set to 0 and a set to the platform tap timeout.
 */
package w;

import android.view.ViewConfiguration;

public abstract class f0_2 {
    public static final int b;

    public static final long a;

    static {
        b = 0;
        a = ViewConfiguration.getTapTimeout();
    }
}
