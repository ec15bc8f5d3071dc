package app.navigation2;

import p40.j_2;

@j_2
public abstract class TabState {
    public static final TabStateSerializers Companion = new TabStateSerializers();
    public static final d10.j_2 serializerLazy = d10.k_2.a(d10.l_2.PUBLICATION, OpenTabSerializerLazy.INSTANCE);

    public TabState() {
    }

    /**
     * marker is ignored, and this overload only forwards to the no-argument constructor.
     */
    public TabState(int marker) {
        this();
    }
}
