/*
 * Sender whose base URL depends on kind: 1 picks the second address and any other value the first.
 */
package vy;

import uy.j_2;

public final class b_2 extends a_2 {
    public final int H;
    public final xy.b_2 I;

    public b_2(j_2 httpClient, xy.b_2 serializer, int kind) {
        super(httpClient, kind != 1
                ? "https://in.appcenter.ms"
                : "https://mobile.events.data.microsoft.com/OneCollector/1.0");
        H = kind;
        I = serializer;
    }
}
