package app.navigation2;

import p40.c_2;
import p40.j_2;

@j_2
public final class IntroScene extends Destination {
    public static final IntroScene INSTANCE = new IntroScene();
    public static final d10.j_2 serializerLazy2;

    public final c_2 serializer() {
        return (c_2) serializerLazy2.getValue();
    }

    static {
        // INSTANCE is created before this block runs, so serializer() must not be called while it
        // is built.
        d10.j_2 lazy = d10.k_2.a(d10.l_2.PUBLICATION, SceneLoader.INSTANCE);
        serializerLazy2 = lazy;
    }

}
