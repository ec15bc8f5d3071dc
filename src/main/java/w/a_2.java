/*
 * Shared key-press state: a maps key codes to presses, b holds one pending press, and c starts at
 * d1.c_2.b.
 */
package w;

import java.util.LinkedHashMap;

public final class a_2 {
    public z.p_2 b;

    public final LinkedHashMap a;

    public long c;

    public a_2() {
        this.a = new LinkedHashMap<>();
        this.c = d1.c_2.b;
    }
}
