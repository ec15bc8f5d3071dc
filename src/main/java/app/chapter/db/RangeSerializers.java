package app.chapter.db;

public final class RangeSerializers {
    public RangeSerializers() {
    }

    /**
     * Returns the one shared serializer instance rather than building a new one.
     */
    public final p40.c_2 serializer() {
        return IntroductionChapterModelDbSerializer.instance;
    }
}
