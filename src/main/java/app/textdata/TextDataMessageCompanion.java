package app.textdata;

public final class TextDataMessageCompanion {

    /**
     * Returns the static instance held by LongTextDataNetworkSerializer.
     */
    public final p40.c_2 serializer() {
        return LongTextDataNetworkSerializer.instance;
    }

}
