package database.scene;

public final class SerializableBaseCompanion {
    public SerializableBaseCompanion() {
    }

    public final p40.c_2 serializer() {
        // Goes through the lazy holder, and the cast assumes it holds a p40.c_2.
        return (p40.c_2) SerializableBase.serializerLazy.getValue();
    }
}
