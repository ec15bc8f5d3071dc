package app.navigation2;

import p40.c_2;
import p40.j_2;

@j_2
public final class QuizScene extends Destination {
    public static final QuizScene INSTANCE = new QuizScene();
    public static final d10.j_2 serializerLazy6;

    public final c_2 serializer() {
        return (c_2) serializerLazy6.getValue();
    }

    static {
        // INSTANCE exists before this runs, so serializer() during its construction would see
        // null.
        d10.j_2 lazy = d10.k_2.a(d10.l_2.PUBLICATION, OpenTypeFastProvider.INSTANCE);
        serializerLazy6 = lazy;
    }

}
