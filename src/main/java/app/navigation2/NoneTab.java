package app.navigation2;

import p40.c_2;
import p40.j_2;

@j_2
public final class NoneTab extends TabState {
    public static final NoneTab INSTANCE = new NoneTab();
    public static final d10.j_2 serializerLazy3;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NoneTab;
    }

    @Override
    public final int hashCode() {
        // Every NoneTab equals every other, so a fixed hash keeps equals and hashCode consistent.
        return 750363014;
    }

    public final c_2 serializer() {
        return (c_2) serializerLazy3.getValue();
    }

    @Override
    public final String toString() {
        return "None";
    }

    public NoneTab() {
        super(0);
    }

    static {
        // INSTANCE already exists here, and a serializer() call during its construction would see
        // null.
        d10.j_2 lazy = d10.k_2.a(d10.l_2.PUBLICATION, NoneTabProvider.INSTANCE);
        serializerLazy3 = lazy;
    }

}
