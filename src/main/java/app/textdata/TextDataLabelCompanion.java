package app.textdata;

public final class TextDataLabelCompanion {

    /**
     * Returns the static instance held by LongTextWordItemNetworkSerializer.
     */
    public final p40.c_2 serializer() {
        return LongTextWordItemNetworkSerializer.instance;
    }

}
