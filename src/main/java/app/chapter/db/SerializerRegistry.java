package app.chapter.db;


// Serialized through the sealed serializer held in serializerLazy, not by the plugin.
public abstract class SerializerRegistry {
    public static final LazySerializers Companion = new LazySerializers();
    public static final kotlin.Lazy serializerLazy;

    public SerializerRegistry(int i) {
    }

    public SerializerRegistry() {
    }

    static {
        // The lazy holder is assigned once, when the class is loaded.
        serializerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, ChapterTransformDbSerializerFactoryKt.getChapterTransformDbSerializerFactory());
    }
}
