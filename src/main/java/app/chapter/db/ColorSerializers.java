package app.chapter.db;

public final class ColorSerializers {
    public ColorSerializers() {
    }

    /**
     * Returns the one shared serializer instance rather than building a new one.
     */
    public final p40.c_2 serializer() {
        return DefaultChapterTransformDbSerializer.instance;
    }
}
