package database.scene;

@p40.j_2
public abstract class SerializableBase {
    public static final SerializableBaseCompanion Companion = new SerializableBaseCompanion();
    // Serializer for the whole hierarchy, created once on first use
    public static final d10.j_2 serializerLazy = d10.k_2.a(d10.l_2.PUBLICATION, SerializerProvider.INSTANCE);

    /**
     * Both constructors are empty, so the int argument is ignored.
     */
    public SerializableBase(int i) {
    }

    public SerializableBase() {
    }
}
