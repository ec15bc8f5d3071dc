package app.chapter.db;

public final class LazySerializers {
    public LazySerializers() {
    }

    /**
     * Reads the registry's lazy holder and casts its value to the serializer type.
     */
    public final p40.c_2 serializer() {
        return (p40.c_2) SerializerRegistry.serializerLazy.getValue();
    }
}
