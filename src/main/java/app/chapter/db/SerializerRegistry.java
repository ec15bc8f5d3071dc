package app.chapter.db;

@p40.j_2
public abstract class SerializerRegistry {
    public static final LazySerializers Companion = new LazySerializers();
    public static final d10.j_2 serializerLazy;

    public SerializerRegistry(int i) {
    }

    public SerializerRegistry() {
    }

    static {
        // The lazy holder is assigned once, when the class is loaded.
        serializerLazy = d10.k_2.a(d10.l_2.PUBLICATION, ChapterCompletionStatus.serializerFactory);
    }
}
