package app.chapter.db;

public final class TimeSerializers {
    public TimeSerializers() {
    }

    /**
     * Returns the one shared serializer instance rather than building a new one.
     */
    public final p40.c_2 serializer() {
        return IntroChapterTransformDbSerializer.instance;
    }
}
