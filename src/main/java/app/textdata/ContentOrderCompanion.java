package app.textdata;

public final class ContentOrderCompanion {

    /**
     * Returns the static instance held by LongTextSentenceItemNetworkSerializer.
     */
    public final p40.c_2 serializer() {
        return LongTextSentenceItemNetworkSerializer.instance;
    }

}
