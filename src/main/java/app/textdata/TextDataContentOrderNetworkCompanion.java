package app.textdata;

public final class TextDataContentOrderNetworkCompanion {

    /**
     * Returns the static instance held by TextDataContentOrderNetworkSerializer.
     */
    public final p40.c_2 serializer() {
        return TextDataContentOrderNetworkSerializer.instance;
    }

}
