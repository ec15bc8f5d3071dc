package app.textdata;

public final class NetworkStatusCompanion {

    /**
     * Returns the static instance held by LongTextSentenceNetworkSerializer.
     */
    public final p40.c_2 serializer() {
        return LongTextSentenceNetworkSerializer.instance;
    }

}
