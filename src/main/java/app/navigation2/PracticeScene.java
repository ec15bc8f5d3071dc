package app.navigation2;

import p40.c_2;
import p40.j_2;

@j_2
public final class PracticeScene extends Destination {
    public static final PracticeScene INSTANCE = new PracticeScene();
    public static final d10.j_2 serializerLazy4;

    public final c_2 serializer() {
        return (c_2) serializerLazy4.getValue();
    }

    static {
        // INSTANCE is created before this block, so serializerLazy4 is still null while INSTANCE
        // is being built.
        d10.j_2 lazy = d10.k_2.a(d10.l_2.PUBLICATION, OpenFindWordsProvider.INSTANCE);
        serializerLazy4 = lazy;
    }

}
