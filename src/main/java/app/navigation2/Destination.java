package app.navigation2;

import p40.j_2;

@j_2
public abstract class Destination {
    public static final DestinationSerializers Companion = new DestinationSerializers();
    /**
     * This is static and final: one value shared by all subclasses, assigned once when the class
     * is initialized.
     */
    public static final d10.j_2 serializerLazy = d10.k_2.a(d10.l_2.PUBLICATION, DestinationSerializerProvider.INSTANCE);

}
