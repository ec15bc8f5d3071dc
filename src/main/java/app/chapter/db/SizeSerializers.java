package app.chapter.db;

public final class SizeSerializers {
    public SizeSerializers() {
    }

    /**
     * Returns the one shared serializer instance rather than building a new one.
     */
    public final p40.c_2 serializer() {
        return QuizChapterTransformDbSerializer.instance;
    }
}
